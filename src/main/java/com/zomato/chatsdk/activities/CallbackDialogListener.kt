package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The callback screen's cancel confirmation: its positive button cancels the callback request. */
class CallbackDialogListener(private val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onPositiveActionClicked(action: ButtonData?) {
        activity.viewModel?.cancelCallback()
    }

    override fun onNeutralActionClicked(action: ButtonData?) = Unit
}
