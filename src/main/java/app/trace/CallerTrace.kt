/*
 * Each call passes a new Exception and a marker class's simple name to StackTraceHelper, which
 * returns the chosen stack frame.
 */
package app.trace

class CallerTrace {
    fun getFirstCaller(): StackTraceElement {
        return StackTraceHelper.findCaller(Exception(), FirstCaller::class.java.simpleName)
    }

    fun getSecondCaller(): StackTraceElement {
        return StackTraceHelper.findCaller(Exception(), SecondCaller::class.java.simpleName)
    }

}
