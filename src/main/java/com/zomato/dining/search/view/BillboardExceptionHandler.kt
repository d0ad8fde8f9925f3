package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.logging.CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A billboard animation that fails to load is logged, and the billboard falls back to its
 * static image.
 */
class BillboardExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val page: Fragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.logException(exception)
        val view = page.view ?: return
        view.findViewById<View>(R.id.billboard_lottie)?.visibility = View.GONE
        view.findViewById<View>(R.id.billboard_image)?.visibility = View.VISIBLE
    }
}
