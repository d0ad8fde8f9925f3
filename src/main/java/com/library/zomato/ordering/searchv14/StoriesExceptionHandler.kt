/*
 * Coroutine exception handler that sends each uncaught exception it receives to CrashLogger. The
 * context key is supplied by the caller rather than fixed here.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StoriesExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.logException(exception)
    }
}
