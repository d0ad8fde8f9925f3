/*
 * A coroutine exception handler that logs each uncaught failure through AtomicLibInitializer and
 * ignores cancellations. It registers under whatever context key the caller passes in.
 */
package com.zomato.dining.maps.viewmodel

import com.zomato.ui.atomiclib.init.AtomicLibInitializer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException

class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        if (exception is CancellationException) {
            Unit
        } else {
            AtomicLibInitializer.logException(exception)
        }
}
