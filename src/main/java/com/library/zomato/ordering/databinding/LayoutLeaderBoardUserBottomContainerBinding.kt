/*
 * Binds the user's bottom row, which the user info binding passes in by id: bind casts the root to
 * LinearLayout, throwing on any other type, and finds flUserBottomContainer inside it.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R

/** Binding of layout_leader_board_user_bottom_container, the user's bottom row. */
class LayoutLeaderBoardUserBottomContainerBinding private constructor(rootView: LinearLayout, val flUserBottomContainer: FrameLayout) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutLeaderBoardUserBottomContainerBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.flUserBottomContainer),
        )
    }
}
