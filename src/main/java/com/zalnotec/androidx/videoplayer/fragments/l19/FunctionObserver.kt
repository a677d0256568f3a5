/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash come from the wrapped
 * function rather than from the wrapper.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T:Any?>(private val function:(T)->Unit):Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) {
        function(p0)
    }
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer adapter wrapping the same function counts as equal, so a fresh wrapper can
        // find and remove one already registered.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
