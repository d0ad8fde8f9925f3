package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A failed check of the code on [sheet] hides its loader and shows its error, the failure's message. */
class ActivationCodeExceptionHandler(key: CoroutineExceptionHandler.Key, private val sheet: ProActivationCodeBottomSheet) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        sheet.progressView?.visibility = View.GONE
        sheet.errorView?.text = exception.message
        sheet.errorView?.visibility = View.VISIBLE
    }
}
