package com.zomato.chatsdk.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The chat sheet that asks the user to pick an action: its buttons run their click action through
 * [actionListener] (closing it gives no input), a chat action button goes to [interaction].
 */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onActionInput(input: String?)
        fun onActionClicked(clickAction: ActionItemData?)
    }

    interface Interaction {
        fun onActionButtonClicked(action: ChatBaseAction?)
    }

    var actionListener: ActionListener? = null
    var interaction: Interaction? = null
}
