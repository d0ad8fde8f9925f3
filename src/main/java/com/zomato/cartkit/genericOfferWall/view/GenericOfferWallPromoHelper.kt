package com.zomato.cartkit.genericOfferWall.view

import android.content.Context
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Applies the promo codes of an offer wall: the code entered (typed or picked) is kept, and the
 * apply button's click action is run; [isApplyInProgress] holds from the action's start until its
 * reply, when [onApplyFinished] runs.
 */
class GenericOfferWallPromoHelper(private val onApplyFinished: () -> Unit) {

    var isApplyInProgress = false
        private set

    /** The code last entered and whether it was typed by hand. */
    var enteredCode: String? = null
        private set
    var isCodeTyped = false
        private set

    /** Whether the code being applied was picked for the user (auto apply) rather than asked for. */
    var isAutoApply = false
        private set

    fun onPromoCodeEntered(code: CharSequence, isTyped: Boolean) {
        enteredCode = code.toString()
        isCodeTyped = isTyped
    }

    fun applyPromo(context: Context, clickAction: ActionItemData, code: CharSequence, autoApply: Boolean, isTyped: Boolean) {
        onPromoCodeEntered(code, isTyped)
        isAutoApply = autoApply
        isApplyInProgress = true
        val started = ActionClickHelper.handleActionItem(clickAction, context, object : ApiCallActionListener {
            override fun onStarted() {
                isApplyInProgress = true
            }

            override fun onSuccess(successData: ApiCallActionResponse?) = finish()

            override fun onFailure(errorData: ApiCallActionResponse?, request: Request?) = finish()
        })
        if (!started) finish()
    }

    private fun finish() {
        isApplyInProgress = false
        onApplyFinished()
    }
}
