package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Switch listener shared by several rows; [kind] selects what a user's switch does with [data] on
 * [target]'s page. Kind 1 (a page's gold toggle) stores the chosen gold mode; pages listening to
 * that preference reload for it.
 */
class ActionDispatcher(val kind: Int, val data: Any?, val target: Any?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> BasePreferencesManager.putBoolean(GoldToggleHelper.GOLD_MODE_STATUS, isChecked)
        }
    }
}
