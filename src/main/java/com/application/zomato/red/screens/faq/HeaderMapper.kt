package com.application.zomato.red.screens.faq

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource

/**
 * Maps the show page's answer to the overlay over the page, filling the view model's own
 * [TvShowDetailViewModel.overlayData]: a loader while the page loads, the no-content view (with its
 * retry) once it failed, nothing once it loaded. [type] 2 is the show page's branch, the only one the
 * files use.
 */
class HeaderMapper(val viewModel: TvShowDetailViewModel, val type: Int) :
    (Resource<TvShowDetailPageData>) -> NitroOverlayData {

    override fun invoke(resource: Resource<TvShowDetailPageData>): NitroOverlayData =
        viewModel.overlayData.apply {
            sizeType = 1
            overlayType = when (resource.status) {
                Resource.Status.LOADING -> NitroOverlayData.OVERLAY_TYPE_LOADER
                Resource.Status.ERROR -> NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                else -> NitroOverlayData.OVERLAY_TYPE_NONE
            }
        }
}
