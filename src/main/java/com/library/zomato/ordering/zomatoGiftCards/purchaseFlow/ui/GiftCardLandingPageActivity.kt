/*
 * Opens the gift card landing page as the single fragment of an activity, under the tag its
 * companion names.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.library.zomato.ordering.utils.SingleFragmentActivity

/** Hosts the gift card landing page. */
class GiftCardLandingPageActivity : SingleFragmentActivity() {

    override val fragmentTag = TAG

    override fun createFragment() = GiftCardLandingPageFragment()

    companion object {
        const val TAG = "GiftCardLandingPageFragment"
    }
}
