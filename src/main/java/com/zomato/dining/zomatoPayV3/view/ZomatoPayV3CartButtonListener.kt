/*
 * Forwards cart and checkout taps from the generic cart button to the fragment's view model, and
 * does nothing when the button is shown.
 */
package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.lib.snippets.GenericCartButton

class ZomatoPayV3CartButtonListener(val fragment: ZomatoPayV3CartFragment) : GenericCartButton.GenericCartButtonListener {
    override fun onButtonShown() {
    }

    override fun onCartClicked() {
        fragment.viewModel.onCartClicked()
    }

    override fun onCheckoutClicked() {
        fragment.viewModel.onCheckoutClicked()
    }
}
