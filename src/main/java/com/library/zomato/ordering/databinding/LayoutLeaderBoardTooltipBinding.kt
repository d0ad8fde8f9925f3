/*
 * Binds the tooltip block handed over by the leaderboard page's binding: the root must be a
 * LinearLayout or the cast throws, and parentTooltip is the FrameLayout found inside it.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R

/** Binding of layout_leader_board_tooltip, the bubble under the user's rows. */
class LayoutLeaderBoardTooltipBinding private constructor(rootView: LinearLayout, val parentTooltip: FrameLayout) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutLeaderBoardTooltipBinding(rootView as LinearLayout, rootView.findViewById(R.id.parentTooltip))
    }
}
