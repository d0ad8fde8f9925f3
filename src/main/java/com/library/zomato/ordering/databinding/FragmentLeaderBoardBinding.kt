/*
 * Binds the leaderboard page's views in one step: inflate builds the layout and hands its root to
 * bind. bind finds the app bar, shadow and list by id, and passes each included block to that
 * block's own binding. The bindings build inward, so the user info block in turn binds its top and
 * bottom rows.
 */
package com.library.zomato.ordering.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout

/**
 * Binding of fragment_leader_board, the leaderboard page: the app bar with the month header, the
 * tooltip's shadow, the user's own rows and the tooltip, over the board's list.
 */
class FragmentLeaderBoardBinding private constructor(
    private val rootView: CoordinatorLayout,
    val appBarLayout: AppBarLayout,
    val ivShadowTooltip: View,
    val llMonthHeader: LayoutLeaderBoardMonthHeaderBinding,
    val llToolTip: LayoutLeaderBoardTooltipBinding,
    val llUserInfo: LayoutLeaderBoardUserInfoBinding,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates without attaching so the parent's layout params still apply, then adds the root
         * only when asked; a null parent with attachToParent true adds nothing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLeaderBoardBinding {
            val root = inflater.inflate(R.layout.fragment_leader_board, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Casts the root to CoordinatorLayout, so a root of any other type throws.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentLeaderBoardBinding = FragmentLeaderBoardBinding(
            rootView as CoordinatorLayout,
            rootView.findViewById(R.id.appBarLayout),
            rootView.findViewById(R.id.ivShadowTooltip),
            LayoutLeaderBoardMonthHeaderBinding.bind(rootView.findViewById(R.id.llMonthHeader)),
            LayoutLeaderBoardTooltipBinding.bind(rootView.findViewById(R.id.llToolTip)),
            LayoutLeaderBoardUserInfoBinding.bind(rootView.findViewById(R.id.llUserInfo)),
            rootView.findViewById(R.id.recyclerView),
        )
    }
}
