package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.view.ResMenuCartActivity

/**
 * Observer of a page's button loader; [kind] 2 is the menu page ([ResMenuCartActivity]): while
 * the checkout button's data loads, its placeholder shows in its place.
 */
class SheetLoaderObserver(private val target: Any, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (kind != 2) return
        val activity = target as ResMenuCartActivity
        activity.binding?.checkoutButtonPlaceholder?.root?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
