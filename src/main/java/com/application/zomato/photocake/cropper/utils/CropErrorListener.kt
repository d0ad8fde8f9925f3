/*
 * Declares seven callbacks, each taking one message string; CropperAnalytics holds an optional
 * instance in its logger field.
 */
package com.application.zomato.photocake.cropper.utils

/**
 * Listener receiving string messages.
 */
interface CropErrorListener {
    fun onError(message: String)
    fun onWarning(message: String)
    fun onInfo(message: String)
    fun onDebug(message: String)
    fun onEvent(message: String)
    fun onMessage(message: String)
    fun onLog(message: String)
}
