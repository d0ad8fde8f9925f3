package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The summary of a gift card order; its buttons run their click actions from the fragment's activity. */
class GiftCardOrderSummaryFragment : Fragment()
