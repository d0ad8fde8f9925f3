package com.application.zomato.red.screens.faq

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailViewModel
import com.zomato.commons.network.Resource

/**
 * Maps the show page's answer to its header (poster and play tracking) once it has loaded; null
 * before that or on an error. [type] 2 is the show page's branch, the only one the files use.
 */
class HeaderMapper(val viewModel: TvShowDetailViewModel, val type: Int) :
    (Resource<TvShowDetailPageData>) -> TvShowDetailHeaderData? {

    override fun invoke(resource: Resource<TvShowDetailPageData>): TvShowDetailHeaderData? =
        resource.data?.headerData?.takeIf { resource.status == Resource.Status.SUCCESS }
}
