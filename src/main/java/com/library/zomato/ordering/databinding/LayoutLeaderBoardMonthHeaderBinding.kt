/*
 * Binds the month header block, which the leaderboard page's binding passes in by id; bind casts
 * its root to LinearLayout, so another root type throws, and finds the shadow inside it.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R

/** Binding of layout_leader_board_month_header, the board's period row with its shadow. */
class LayoutLeaderBoardMonthHeaderBinding private constructor(rootView: LinearLayout, val ivShadow: View) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) =
            LayoutLeaderBoardMonthHeaderBinding(rootView as LinearLayout, rootView.findViewById(R.id.ivShadow))
    }
}
