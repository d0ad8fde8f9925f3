package com.zomato.performance.monitoring

/** Marks a screen whose dropped frames are reported while it is shown. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JankReport(val reportJank: Boolean = false)
