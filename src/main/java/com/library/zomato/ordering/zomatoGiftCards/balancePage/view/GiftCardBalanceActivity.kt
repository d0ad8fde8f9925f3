/*
 * Opens the gift card balance page as the single fragment of an activity, under the tag its
 * companion names.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import com.library.zomato.ordering.utils.SingleFragmentActivity

/** Hosts the gift card balance page. */
class GiftCardBalanceActivity : SingleFragmentActivity() {

    override val fragmentTag = TAG

    override fun createFragment() = GiftCardBalanceFragment()

    companion object {
        const val TAG = "GiftCardBalanceFragment"
    }
}
