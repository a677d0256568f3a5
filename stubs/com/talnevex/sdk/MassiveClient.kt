// Plain stand-in for the vendored bandwidth SDK's entry point (the first commit holds parts of that
// SDK but not its client, nor the bound service MassiveRemoteService that the client drives): init
// records the token and reports Initialized, sharing never starts (start answers with
// MassiveStartingException and the state stays short of Started), and stop reports success at once.
package com.talnevex.sdk

import android.content.Context
import com.talnevex.sdk.exceptions.MassiveStartingException

object MassiveClient {

    /** The client's states as its callers test them. */
    enum class State {
        NotInitialized, Initialized, Starting, Started, Stopped
    }

    @Volatile
    internal var mState: State = State.NotInitialized

    @Volatile
    private var apiToken: String? = null

    @JvmStatic
    fun init(apiToken: String, context: Context, stateCb: (State) -> Unit) {
        this.apiToken = apiToken
        mState = State.Initialized
        stateCb(mState)
    }

    @JvmStatic
    fun state(): State = mState

    @JvmStatic
    fun start(options: MassiveOptions, callback: (ResultCompat<Unit>) -> Unit) {
        callback(ResultCompat.failure(MassiveStartingException()))
    }

    @JvmStatic
    fun stop(callback: (ResultCompat<Unit>) -> Unit) {
        if (mState != State.NotInitialized) mState = State.Stopped
        callback(ResultCompat.success(Unit))
    }
}
