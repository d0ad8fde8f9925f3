package com.library.zomato.ordering.newpromos.view

import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.CustomAlertUtils
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The buttons of an alert on the promo page: each runs its click action from [activity]. */
class PromoAlertCallback(private val activity: PromoActivity) : CustomAlertUtils.AlertCallback {

    override fun onPositiveClicked(button: ButtonData?) {
        resolve(button)
    }

    override fun onNegativeClicked(button: ButtonData?) {
        resolve(button)
    }

    private fun resolve(button: ButtonData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ActionClickHelper.handleClickAction(button?.clickAction, activity)
    }
}
