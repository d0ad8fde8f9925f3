/*
 * Coroutine exception handler that sends uncaught coroutine failures to CrashLogger and ignores
 * cancellations; the caller supplies the context key.
 */
package com.zomato.library.locations.search.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.zomato.commons.logging.CrashLogger

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine teardown rather than a crash, so it is not logged.
        if (exception !is CancellationException) {
            CrashLogger.logException(exception)
        }
    }
}
