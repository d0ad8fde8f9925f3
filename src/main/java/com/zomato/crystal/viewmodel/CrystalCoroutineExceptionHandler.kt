/*
 * Coroutine exception handler that logs a fixed asset-download message and then the throwable
 * through AtomicLibInit, whichever coroutine failed.
 */
package com.zomato.crystal.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The key comes from the caller, and the coroutine context looks the handler up under that key.
 */
class CrystalCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibInit.log("Crystal3DRider Coroutine exception while downloading assets")
        AtomicLibInit.logException(exception)
    }
}
