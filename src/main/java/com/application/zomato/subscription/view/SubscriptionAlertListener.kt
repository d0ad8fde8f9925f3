package com.application.zomato.subscription.view

import com.library.zomato.ordering.utils.CustomAlertUtils
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The subscription page's alert buttons run their click actions through the page's view model. */
class SubscriptionAlertListener(private val fragment: SubscriptionFragment) : CustomAlertUtils.AlertCallback {
    override fun onPositiveClicked(button: ButtonData?) {
        fragment.viewModel?.resolveAction(button?.clickAction)
    }

    override fun onNegativeClicked(button: ButtonData?) {
        fragment.viewModel?.resolveAction(button?.clickAction)
    }
}
