// Plain stand-in for the vendored bandwidth SDK's entry point (the first commit holds parts of that
// SDK but not its client): nothing is ever started, so stop reports success at once.
package com.talnevex.sdk

object MassiveClient {
    @JvmStatic
    fun stop(callback: (ResultCompat<Unit>) -> Unit) {
        callback(ResultCompat.success(Unit))
    }
}
