/*
 * Passes "toolbar" to the activity's setIconSource whenever the watched view gains focus. Losing
 * focus does nothing.
 */
package com.application.zomato.newRestaurant.view

import android.view.View

class ToolbarFocusListener(private val activity: ResMenuCartActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.setIconSource("toolbar")
        }
    }
}
