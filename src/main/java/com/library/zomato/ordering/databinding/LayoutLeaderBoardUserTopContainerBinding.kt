/*
 * Binds the user's top row, passed in by id from the user info binding: the root must be a
 * LinearLayout or the cast throws, and clUserTopContainer is the ConstraintLayout found inside it.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R

/** Binding of layout_leader_board_user_top_container, the user's top row. */
class LayoutLeaderBoardUserTopContainerBinding private constructor(rootView: LinearLayout, val clUserTopContainer: ConstraintLayout) :
    IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutLeaderBoardUserTopContainerBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.clUserTopContainer),
        )
    }
}
