package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

/**
 * Shared observer of a toggle's loading state; [kind] selects which screen [owner] is.
 */
class ToggleLoadingObserver(val owner: Any, val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            // The gold toggle can't be switched again while its mode change loads.
            1 -> (owner as HomeActivity).goldToggleController?.toggleSwitch?.isEnabled = value != true
        }
    }
}
