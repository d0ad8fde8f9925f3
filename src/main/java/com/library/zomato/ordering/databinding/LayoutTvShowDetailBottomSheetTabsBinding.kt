package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.LinearLayout

/** Binding of layout_tv_show_detail_bottom_sheet_tabs, the tabs block of the TV show detail sheet. */
class LayoutTvShowDetailBottomSheetTabsBinding private constructor(rootView: LinearLayout) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutTvShowDetailBottomSheetTabsBinding(rootView as LinearLayout)
    }
}
