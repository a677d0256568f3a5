/*
 * Passes the given state straight to the callback without reading any client field.
 */
package com.talnevex.sdk

internal suspend fun notifyState(
    stateCb: (MassiveClient.State) -> Unit,
    state: MassiveClient.State,
) {
    stateCb(state)
}
