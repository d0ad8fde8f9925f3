package com.library.zomato.ordering.offerwall.view

import android.text.Editable
import android.text.TextWatcher

/** Hands each edit of the promo code field to the page's view model. */
class PromoTextWatcher(private val fragment: PromoFragmentV2) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.onPromoTextChanged(s?.toString())
    }
}
