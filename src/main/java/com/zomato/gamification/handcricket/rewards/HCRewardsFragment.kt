package com.zomato.gamification.handcricket.rewards

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand cricket rewards page: taps on its images run their click actions here. */
class HCRewardsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: HCRewardsFragment, action: ActionItemData?) = fragment.actionHandler(action)

        @JvmStatic
        fun onAnimatedImageAction(fragment: HCRewardsFragment, action: ActionItemData?) = fragment.actionHandler(action)
    }

    fun actionHandler(action: ActionItemData?) {
        ActionClickHelper.handleActionItem(action, this)
    }
}
