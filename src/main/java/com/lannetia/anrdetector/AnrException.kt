/*
 * Exception whose log property dumps the stack of the thread named main, taken from
 * Thread.getAllStackTraces. The dump has a line with the thread's name and state, then one
 * indented line per frame in the form class.method(file:line).
 */
package com.lannetia.anrdetector

import drug.vokrug.crash.CrashCollector
import java.util.Locale

class AnrException : Exception("ANR detected") {

    private fun getStackTrace(thread: Thread, stack: Array<StackTraceElement>): String {
        val locale = Locale.getDefault()
        val stackTraceBuilder = StringBuilder()
        stackTraceBuilder.append("\n")
        stackTraceBuilder.append("\t%s (%s)".format(locale, thread.name, thread.state.toString()))
        stackTraceBuilder.append("\n")
        for (stackTraceElement in stack) {
            stackTraceBuilder.append("\t\t%s.%s(%s:%d)".format(locale, stackTraceElement.className, stackTraceElement.methodName,
                    stackTraceElement.fileName, stackTraceElement.lineNumber))
            stackTraceBuilder.append("\n")
        }
        return stackTraceBuilder.toString()
    }

    val log: String
        get() {
            val log = StringBuilder()
            try {
                val stackTraces = Thread.getAllStackTraces()
                for (thread in stackTraces.keys) {
                    val stack = stackTraces[thread]
                    if (stack != null && stack.isNotEmpty()) {
                        // Only threads named main are dumped; if none is found or its stack is
                        // empty, log is an empty string.
                        if (thread.name == "main") {
                            log.append(getStackTrace(thread, stack))
                        }
                    }
                }
            } catch (ex: OutOfMemoryError) {
                CrashCollector.logException(ex)
            }

            return log.toString()
        }
}
