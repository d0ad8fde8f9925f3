package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment

/** Shows the user preference sheet on the home screen, once: not while one is already shown. */
object PreferencesBottomSheetHelper {
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return
        if (fragmentManager.findFragmentByTag(UserPreferenceBottomSheetFragment.TAG) != null) return
        UserPreferenceBottomSheetFragment.newInstance().show(fragmentManager, UserPreferenceBottomSheetFragment.TAG)
    }
}
