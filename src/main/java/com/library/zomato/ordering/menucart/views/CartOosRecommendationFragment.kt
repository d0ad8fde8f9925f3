package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The sheet offering replacements for the cart's dishes that went out of stock; swiping it away closes it. */
class CartOosRecommendationFragment : BaseBottomSheetProviderFragment()
