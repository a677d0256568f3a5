package com.quavetia.networking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.DelicateCoroutinesApi

abstract class BackgroundTask<I, O>   {

    // Subclasses written in the AsyncTask style override doInBackground instead of process.
    open fun process(vararg params: I): O = doInBackground(*params)

    open fun doInBackground(vararg params: I): O =
        throw UnsupportedOperationException("override process or doInBackground")

    open fun onStart2() {

    }

    // Other names of the start hook that subclasses override; all run on the main thread too.
    open fun onPreExecute() {}

    open fun onStart() {}

    open fun onPrepare() {}

    var output: O? = null

    /******************Step 1 ***************/
    @DelicateCoroutinesApi
    fun execute2(vararg input: I) {
        // onStart2 runs on the main thread before process starts on IO.
        GlobalScope.launch(Dispatchers.Main) {
            onStart2()
            onPreExecute()
            onStart()
            onPrepare()
            compute(*input)
        }
    }

    // Other names that callers use to start the task.
    @DelicateCoroutinesApi
    fun execute(vararg input: I) {
        execute2(*input)
    }

    @DelicateCoroutinesApi
    fun executeTask(vararg input: I) {
        execute2(*input)
    }

    @DelicateCoroutinesApi
    fun executeRequest(vararg input: I) {
        execute2(*input)
    }

    /******************Step 2 ***************/
    @DelicateCoroutinesApi
    private suspend fun compute(vararg input: I) {
        val currentJob = GlobalScope.async(Dispatchers.IO) {
            output = process(*input)
        }
        // If process throws, await rethrows and onResult is never called.
        currentJob.await()
        // onResult receives the value stored in output and runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            onResult(output)
            onPostExecute(output)
        }
    }

    /******************Step 3 ***************/
    open fun onResult(result: O?) {
        // Empty Function
    }

    // The AsyncTask-style name of onResult, called right after it.
    open fun onPostExecute(result: O?) {}

    // A caller may cancel the task; process and onResult check isCancelled before touching views.
    @Volatile
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    fun isCancelled(): Boolean = cancelled
}
