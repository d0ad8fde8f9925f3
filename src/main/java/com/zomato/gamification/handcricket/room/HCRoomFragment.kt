package com.zomato.gamification.handcricket.room

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.view.GameButtonType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand cricket room: the taps of its buttons and code box run their click actions here. */
class HCRoomFragment : Fragment() {

    var gameButton: GameButtonType1? = null

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: HCRoomFragment, action: ActionItemData?) = fragment.actionHandler(action)

        /** Opens what the room's join button leads to. */
        @JvmStatic
        fun openAction(fragment: HCRoomFragment, action: ActionItemData?) = fragment.actionHandler(action)
    }

    fun actionHandler(action: ActionItemData?) {
        ActionClickHelper.handleActionItem(action, this)
    }
}
