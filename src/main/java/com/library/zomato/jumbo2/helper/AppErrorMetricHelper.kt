package com.library.zomato.jumbo2.helper

import com.library.zomato.jumbo2.tables.AppErrorMetric

/** Builds [AppErrorMetric] rows (the name and extras the callers set). */
object AppErrorMetricHelper {

    class Builder {
        var name: String? = null
        var extras: Map<String, String>? = null

        fun build(): AppErrorMetric = AppErrorMetric(name, extras)
    }

    @JvmStatic
    fun newBuilder(): Builder = Builder()
}
