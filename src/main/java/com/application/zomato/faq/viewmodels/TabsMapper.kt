package com.application.zomato.faq.viewmodels

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetTab
import com.zomato.commons.network.Resource

/**
 * Maps the show page's answer to the tabs of its sheet once it has loaded; null before that or on
 * an error. [type] 2 is the show page's branch, the only one the files use.
 */
class TabsMapper(val type: Int) : (Resource<TvShowDetailPageData>) -> List<TvShowDetailsBottomSheetTab>? {

    override fun invoke(resource: Resource<TvShowDetailPageData>): List<TvShowDetailsBottomSheetTab>? =
        resource.data?.bottomSheetData?.tabs?.takeIf { resource.status == Resource.Status.SUCCESS }
}
