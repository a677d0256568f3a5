/*
 * Passes whatever client.mState holds at call time to the initial-state callback.
 */
package com.talnevex.sdk

internal suspend fun notifyInitialState(
    initResultCb: (MassiveClient.State) -> Unit,
    client: MassiveClient,
) {
    initResultCb(client.mState)
}
