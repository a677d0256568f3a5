/*
 * Wraps a function as a lifecycle Observer and makes its equality follow the wrapped function.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function of the changed value to a lifecycle Observer.
 */
class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter with the same delegate counts as equal. hashCode
     * uses the same delegate, so equals and hashCode stay consistent.
     */
    override fun equals(`object`: Any?): Boolean {
        return `object` is Observer<*> && `object` is FunctionAdapter && functionDelegate == `object`.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
