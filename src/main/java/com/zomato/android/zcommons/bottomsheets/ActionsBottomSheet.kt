package com.zomato.android.zcommons.bottomsheets

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The actions sheet of the next page; its data comes as the "model_data" argument. */
open class ActionsBottomSheet : BaseBottomSheetProviderFragment() {

    /** The share of the screen's height the sheet may take at most. */
    var heightRatio: Float = 0.8f
}
