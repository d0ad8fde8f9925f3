package com.library.zomato.ordering.offerwall.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's done key applies the typed code, like the field's apply button. */
class PromoEditorActionListener(private val fragment: PromoFragmentV2) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.viewModel.onApplyPromoClicked()
        return true
    }
}
