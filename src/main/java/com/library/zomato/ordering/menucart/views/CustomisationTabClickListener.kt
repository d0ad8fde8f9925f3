/*
 * Handles a tab tap in the customisation sheet. If the keyboard is showing, it hides the keyboard
 * first and replays the tap later through the fragment. Otherwise it selects the tap's tab id in
 * the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationTabsVH

class CustomisationTabClickListener(
    val fragment: MenuCustomizationFragment
) : CustomisationTabsVH.TabClickListener {
    override fun onTabClicked(data: MenuCustomisationTabRvData?) {
        val keyboardIsUp = (fragment.activity as? MenuCartActivity)?.keyboardUpLiveData?.value == true
        if (keyboardIsUp) {
            fragment.hideKeyboard()
            (fragment.handlerLiveData.value as Handler).postDelayed({
                fragment.onMenuTabClicked(data)
            }, 500)
        } else {
            data?.run {
                // A null data or tabId makes the tap do nothing.
                tabId?.let { fragment.customisationViewModel()?.selectTab(it, "tab") }
            }
        }
    }
}
