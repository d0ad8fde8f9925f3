package com.zomato.dining.zomatoPayV3

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs an action the pay-at-restaurant cart page asks for through the page's view model. */
object ZPayActionHandlerHolder {

    @JvmStatic
    fun handleAction(viewModel: ZomatoPayV3ViewModel, actionItemData: ActionItemData?) =
        viewModel.handleClickAction(actionItemData)
}
