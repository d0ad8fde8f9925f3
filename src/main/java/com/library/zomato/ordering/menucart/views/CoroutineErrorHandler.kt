/*
 * Coroutine context element that reports uncaught coroutine exceptions to CrashLogger and nothing
 * else; it rethrows nothing, and the caller chooses the key it is stored under.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.logException(exception)
    }

}
