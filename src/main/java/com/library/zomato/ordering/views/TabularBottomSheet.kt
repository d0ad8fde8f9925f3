package com.library.zomato.ordering.views

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The bottom sheet that shows a table of rows; its close and button taps dismiss it. */
class TabularBottomSheet : BaseBottomSheetProviderFragment()
