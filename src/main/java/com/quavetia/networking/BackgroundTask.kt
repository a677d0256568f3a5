package com.quavetia.networking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.u1823u183eu183c_2

abstract class BackgroundTask<I, O>   {

    abstract fun process(vararg params: I): O

    open fun onStart2() {

    }
    var output: O? = null

    /******************Step 1 ***************/
    @u1823u183eu183c_2
    fun <T> execute2(vararg input: I) {
        // onStart2 runs on the main thread before process starts on IO.
        GlobalScope.launch(Dispatchers.Main) {
            onStart2()
            compute(*input)
        }
    }

    /******************Step 2 ***************/
    @u1823u183eu183c_2
    private suspend fun compute(vararg input: I) {
        val currentJob = GlobalScope.async(Dispatchers.IO) {
            output = process(*input)
        }
        // If process throws, await rethrows and onResult is never called.
        currentJob.await()
        // onResult receives the value stored in output and runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) { onResult(output) }
    }

    /******************Step 3 ***************/
    open fun onResult(result: O?) {
        // Empty Function
    }
}
