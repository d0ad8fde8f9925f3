package com.pinelabs.pineperks.utils

/** Stand-in for the Pine Perks SDK's error detail (the SDK is not served; nothing reads it back). */
class SDKErrors {
    fun setErrorStackTrace(trace: Array<StackTraceElement>) = Unit
}
