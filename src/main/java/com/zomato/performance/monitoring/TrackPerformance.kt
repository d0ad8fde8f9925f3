package com.zomato.performance.monitoring

/**
 * Marks a screen whose performance is monitored; [reportJank] asks for its janky frames to be
 * reported too.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TrackPerformance(val reportJank: Boolean = false)
