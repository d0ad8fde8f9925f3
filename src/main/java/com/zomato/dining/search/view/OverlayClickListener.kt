package com.zomato.dining.search.view

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.search.viewmodels.DiningSearchViewModel

/** Retry on the search page's full-screen error reloads the whole page. */
class OverlayClickListener(private val page: DiningSearchViewModel.ViewListener) : BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(data: NitroOverlayData) {
        page.reloadPage()
    }
}
