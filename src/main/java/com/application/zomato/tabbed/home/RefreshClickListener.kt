/*
 * A tap on an error view loads one of three pages again: actionId picks the view model type that
 * target is cast to, and that view model fetches its data.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * Shared refresh listener of error views; [actionId] selects which page loads again on [target].
 */
class RefreshClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener, ClickableListener {
    override fun onClick(view: View?) {
        // An actionId other than 0, 1 or 2 matches no case, so the tap does nothing; target must
        // be the type its case casts to, or the cast throws.
        when (actionId) {
            0 -> (target as QrScannerViewModel).fetchPageData()
            1 -> (target as GenericListingViewModel).fetchData()
            2 -> (target as CoverPhotosViewModel).fetchCoverPhotos()
        }
    }
}
