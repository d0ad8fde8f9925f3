package com.pinelabs.pineperks.utils

/** Stand-in for the Pine Perks SDK's error detail (the SDK is not served). */
class SDKErrors {
    private var errorStackTrace: Array<StackTraceElement>? = null

    fun setErrorStackTrace(trace: Array<StackTraceElement>) {
        errorStackTrace = trace
    }
}
