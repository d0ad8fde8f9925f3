package com.application.zomato.user.profile.viewModel

import android.view.View
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the profile header's [action] from the screen of the tapped view. */
class HeaderActionClickHandler(private val action: ActionItemData) : View.OnClickListener {

    override fun onClick(view: View) {
        ActionClickHelper.resolveActionItem(action, view.context)
    }
}
