package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Shared retry listener of the menu and search overlays; [kind] selects which page loads again on [target]. */
class RetryClickListener(private val target: Any, private val kind: Int) : BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(data: NitroOverlayData?) {
        when (kind) {
            // The search tabs load again.
            1 -> (target as AutoSuggestionTabsFragment).loadTabs()
        }
    }
}
