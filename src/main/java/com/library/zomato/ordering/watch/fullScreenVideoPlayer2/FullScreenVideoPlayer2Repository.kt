package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call

/**
 * Holds the playlist of the full-screen player, opened with the page's [queryParams]: loading until
 * the request ([call]) answers.
 */
class FullScreenVideoPlayer2Repository(val queryParams: HashMap<String, Any>?) {

    val playlistData = TvShowDetailRepository.ResourceLiveData<PlaylistData>(Resource.loading())

    var call: Call<PlaylistData>? = null
}

/** The list rows of the playlist's videos, in order. */
fun prepareSnippetFullData(items: List<SnippetResponseData>): List<UniversalRvData> =
    GenericListingCurator.rowsOf(items)
