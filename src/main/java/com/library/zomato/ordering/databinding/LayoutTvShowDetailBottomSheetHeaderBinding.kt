package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.LinearLayout

/** Binding of layout_tv_show_detail_bottom_sheet_header, the header block of the TV show detail sheet. */
class LayoutTvShowDetailBottomSheetHeaderBinding private constructor(rootView: LinearLayout) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutTvShowDetailBottomSheetHeaderBinding(rootView as LinearLayout)
    }
}
