package com.zomato.android.zcommons.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object FragmentUtils {
    /**
     * Closes [fragment]: a dialog fragment is dismissed, any other one is removed from its
     * manager. Nothing happens once its state is saved or it is no longer added.
     */
    @JvmStatic
    fun dismissFragment(fragment: Fragment?) {
        fragment ?: return
        if (!fragment.isAdded || fragment.isStateSaved) return
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        } else {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
