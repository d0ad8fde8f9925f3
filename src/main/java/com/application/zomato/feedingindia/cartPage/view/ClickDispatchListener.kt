package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.action.OpenNavigationActionSheetData

/**
 * Click listener of a page's toolbar; [kind] 2 is the menu page's more button
 * ([ResMenuCartActivity]): it opens the navigation sheet with the actions of the toolbar's
 * buttons (no sheet when none has an action, or once the page is finishing).
 */
class ClickDispatchListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 2) return
        val activity = target as ResMenuCartActivity
        if (activity.isFinishing || activity.isDestroyed) return
        val actions = activity.navigationActions?.buttons?.mapNotNull { it.data?.clickAction }
        if (actions.isNullOrEmpty()) return
        NavigationActionSheet.newInstance(OpenNavigationActionSheetData(actions))
            .show(activity.supportFragmentManager, "NavigationActionSheet")
    }
}
