package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.KeyEvent
import android.widget.TextView
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment

/** Keyboard actions of code fields; [kind] 2: the gift card claim page's code digits (done claims). */
class ActivationEditorActionListener(private val target: Any?, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (kind) {
        2 -> (target as GiftCardClaimFragment).onKeyboardAction(actionId)
        else -> false
    }
}
