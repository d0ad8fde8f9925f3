package com.application.zomato.faq.viewmodels

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Maps the show page's answer to the snippets of each tab of its sheet, by tab, once it has loaded;
 * null before that or on an error. [type] 2 is the show page's branch, the only one the files use.
 */
class SnippetsMapper(val type: Int) : (Resource<TvShowDetailPageData>) -> List<List<SnippetResponseData>?>? {

    override fun invoke(resource: Resource<TvShowDetailPageData>): List<List<SnippetResponseData>?>? =
        resource.data?.bottomSheetData?.tabs?.takeIf { resource.status == Resource.Status.SUCCESS }
            ?.map { it.snippets }
}
