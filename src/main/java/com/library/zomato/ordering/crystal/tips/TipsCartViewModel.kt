package com.library.zomato.ordering.crystal.tips

import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * What the tip sheet asks of the page that pays the tip: [loadData] (again, after a failed load),
 * the cart button's change of payment method and a retry of a failed payment.
 */
interface TipsCartViewModel : GenericCartButton.GenericCartButtonListener, TipsCartBottomSheet.TipsPaymentListener {
    fun loadData()
}
