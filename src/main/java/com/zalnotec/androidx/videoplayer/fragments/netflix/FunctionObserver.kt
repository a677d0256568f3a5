/*
 * Wraps a Kotlin function as a LiveData Observer whose identity depends on the wrapped function,
 * not on the wrapper.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver constructor(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two wrappers around the same function object compare equal, and hashCode agrees with this,
     * so a new wrapper can still match an observer registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
