/*
 * Binds the user's own block for the leaderboard page: bind casts the root to LinearLayout, hands
 * the bottom and top rows, found by id, to their own bindings, and then finds the tag image. This
 * is the middle level of the nesting, between the page binding and the two row bindings.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R

/** Binding of layout_leader_board_user_info, the user's own rows: a top and a bottom container, and the user's tag. */
class LayoutLeaderBoardUserInfoBinding private constructor(
    rootView: LinearLayout,
    val llBottomContainer: LayoutLeaderBoardUserBottomContainerBinding,
    val llTopContainer: LayoutLeaderBoardUserTopContainerBinding,
    val ivUserTag: ImageView,
) : IncludedLayoutBinding<LinearLayout>(rootView) {

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutLeaderBoardUserInfoBinding(
            rootView as LinearLayout,
            LayoutLeaderBoardUserBottomContainerBinding.bind(rootView.findViewById(R.id.llBottomContainer)),
            LayoutLeaderBoardUserTopContainerBinding.bind(rootView.findViewById(R.id.llTopContainer)),
            rootView.findViewById(R.id.ivUserTag),
        )
    }
}
