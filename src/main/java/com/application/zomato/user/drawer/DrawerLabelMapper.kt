package com.application.zomato.user.drawer

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource

/**
 * Maps the show page's answer to the text lines at the top of its sheet once it has loaded; null
 * before that or on an error. [type] 1 is the show page's branch, the only one the files use.
 */
class DrawerLabelMapper(val type: Int) : (Resource<TvShowDetailPageData>) -> TvShowDetailBottomSheetHeaderData? {

    override fun invoke(resource: Resource<TvShowDetailPageData>): TvShowDetailBottomSheetHeaderData? =
        resource.data?.bottomSheetData?.header?.takeIf { resource.status == Resource.Status.SUCCESS }
}
