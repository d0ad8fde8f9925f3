package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The callback screen's restart confirmation: its positive button asks for a new callback. */
class ChatSdkDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onPositiveActionClicked(action: ButtonData?) {
        activity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RESTART)
    }

    override fun onNeutralActionClicked(action: ButtonData?) = Unit
}
