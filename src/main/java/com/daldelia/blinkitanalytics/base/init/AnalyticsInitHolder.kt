package com.daldelia.blinkitanalytics.base.init

/** What the host app gives the analytics library: where failures while tracking are reported. */
object AnalyticsInitHolder {

    /** Reports a failure that tracking swallowed. */
    fun interface ExceptionLogger {
        fun logAndPrintException(e: Throwable)
    }

    @JvmStatic
    var logger: ExceptionLogger? = null
}
