package com.library.zomato.ordering.orderscheduling

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet holding a view pager. The sheet's behaviour picks the scrolling child it drags
 * by when it lays out, so each page change lays the sheet out again: it then drags by the list of
 * the page on screen, not the first page's. It opens expanded, its Schedule button in view.
 */
class ViewPagerBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    override fun setContentView(view: View) {
        super.setContentView(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        view.findViewById<ViewPager>(R.id.order_schedule_view_pager)?.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    findViewById<View>(R.id.design_bottom_sheet)?.requestLayout()
                }
            }
        )
    }
}
