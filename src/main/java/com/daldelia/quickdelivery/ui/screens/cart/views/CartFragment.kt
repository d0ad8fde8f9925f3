package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick delivery cart; its widgets' taps run their actions here. */
class CartFragment : Fragment() {

    fun handleClickAction(action: ActionItemData?) {
        val context = context ?: return
        action?.let { ActionManager.handleAction(context, it) }
    }

    fun handleActionData(action: ActionItemData?) = handleClickAction(action)
}
