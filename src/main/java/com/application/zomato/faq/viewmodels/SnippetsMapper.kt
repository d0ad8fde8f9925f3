package com.application.zomato.faq.viewmodels

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

/**
 * Maps the show page's answer to whether its play button shows: true once it has loaded with a
 * video the button can play (a tab's active season, or a tab with a video snippet, as
 * `TvShowDetailViewModel.playFirstVideo` looks for them); false before that or on an error. [type] 2
 * is the show page's branch, the only one the files use.
 */
class SnippetsMapper(val type: Int) : (Resource<TvShowDetailPageData>) -> Boolean {

    override fun invoke(resource: Resource<TvShowDetailPageData>): Boolean =
        resource.status == Resource.Status.SUCCESS &&
            resource.data?.bottomSheetData?.tabs.orEmpty().any { tab ->
                tab.seasons?.getOrNull(tab.activeSeasonIndex ?: 0) != null ||
                    tab.snippets.orEmpty().any { it.snippetData is ImageTextSnippetDataType20 }
            }
}
