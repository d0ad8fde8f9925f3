package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The sheet with a tv show's details over the full-screen player; its close button dismisses it. */
class TvShowDetailBottomSheetFragment : BaseBottomSheetProviderFragment()
