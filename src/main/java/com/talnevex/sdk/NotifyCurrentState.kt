/*
 * Reads client.mState when called and passes that value to the callback.
 */
package com.talnevex.sdk

internal suspend fun notifyCurrentState(
    initResultCb: (MassiveClient.State) -> Unit,
    client: MassiveClient,
) {
    initResultCb(client.mState)
}
