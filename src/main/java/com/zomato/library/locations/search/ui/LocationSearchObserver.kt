/*
 * One observer class serves two owners, chosen by handlerId. With id 0 the owner is cast to
 * LocationSearchActivity, which is finished on any emission. Any other id casts the owner to
 * LocationSearchFragment and shares the emitted string as text. The caller must pair each id with
 * the matching owner type, or the cast throws ClassCastException.
 */
package com.zomato.library.locations.search.ui

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.helpers.BasePreferencesManager

internal class LocationSearchObserver(private val owner: Any, private val handlerId: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (handlerId) {
            0 -> {
                val activity = owner as LocationSearchActivity
                activity.finish()
            }

            else -> {
                val fragment = owner as LocationSearchFragment
                val text = value as String?
                // Only act while the fragment is attached to an activity that is still alive
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The preference is switched off only when the share actually runs, not when
                    // the fragment is detached or its activity is gone.
                    BasePreferencesManager.putBoolean("address_sharing_info_enabled", false)
                    LegacyUtils.shareText(fragment.requireContext(), text, "", null)
                }
            }
        }
    }
}
