/*
 * Derives the TV show detail screen's state from the repository's response and turns play actions
 * into full-screen video launches and tracking events. Every LiveData field maps the same response
 * LiveData, so all of them update together when a new response arrives. Play requests find a
 * starting index and build a list of FullScreenVideoPlayer1Data from type-20 snippets only, then
 * post both through fullScreenVideoEvent. Seasons are searched before plain tab snippets, and each
 * search stops at the first match. When the view model is cleared, it cancels the repository's
 * job.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.faq.viewmodels.SnippetsMapper
import com.application.zomato.faq.viewmodels.TabsMapper
import com.application.zomato.red.screens.faq.HeaderMapper
import com.application.zomato.user.drawer.DrawerImageMapper
import com.application.zomato.user.drawer.DrawerLabelMapper
import com.application.zomato.user.drawer.DrawerTextMapper
import com.application.zomato.user.drawer.SubtitleMapper
import com.application.zomato.user.drawer.TabTitlesMapper
import com.application.zomato.user.drawer.TitleMapper
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class TvShowDetailViewModel(override val repository: TvShowDetailRepository) :
    ViewModel(), TvShowDetailTabFragment.TvShowDetailTabListener, TvShowDetailPageViewModel {
    /**
     * Created once for each view model and not derived from the response.
     */
    val overlayData: NitroOverlayData = NitroOverlayData()
    /**
     * Each field below is a map over the repository's response LiveData, so it is recomputed
     * whenever that LiveData gets a new value; the numeric arguments are passed to the mappers
     * unchanged.
     */
    val headerLiveData =
        repository.tvShowDetailResponse.map(HeaderMapper(this, 2))
    val seasonsLiveData =
        repository.tvShowDetailResponse.map { SubtitleMapper(2).apply(it) }
    val episodesLiveData =
        repository.tvShowDetailResponse.map { TabTitlesMapper(2).apply(it) }
    val snippetsLiveData =
        repository.tvShowDetailResponse.map(SnippetsMapper(2))
    val tabsLiveData =
        repository.tvShowDetailResponse.map(TabsMapper(2))
    val titleLiveData =
        repository.tvShowDetailResponse.map { TitleMapper(1).apply(it) }
    val ratingLiveData =
        repository.tvShowDetailResponse.map { DrawerImageMapper(2).apply(it) }
    val castLiveData =
        repository.tvShowDetailResponse.map(DrawerLabelMapper(1))
    val footerLiveData =
        repository.tvShowDetailResponse.map { DrawerTextMapper(2).apply(it) }

    /**
     * Carries each player launch request as a page data object; observers open the player from it.
     */
    val fullScreenVideoEvent = SingleLiveEvent<FullScreenVideoPlayer1PageData>()

    /**
     * Reads the current response snapshot rather than observing it, and returns null when there is
     * no data or no header.
     */
    fun getHeaderTrackingData(): List<TrackingData>? {
        return repository.tvShowDetailResponse.value.data?.headerData?.trackingDataList
    }

    fun getHeaderClevertapTrackingData(): List<TrackingData>? {
        return repository.tvShowDetailResponse.value.data?.headerData?.clevertapTrackingDataList
    }

    /**
     * Other indices pass through unchanged, so 3 stays 3; the last argument is the inverse of the
     * stored mute preference.
     */
    fun showFullScreenVideo(itemIndex: Int, items: ArrayList<FullScreenVideoPlayer1Data>?) {
        // An index of -1 falls back to the first item
        val startingIndex = if (itemIndex == -1) 0 else itemIndex
        fullScreenVideoEvent.value = FullScreenVideoPlayer1PageData(
            startingIndex,
            items,
            repository.tvShowDetailResponse.value.data,
            !VideoPreferences.isUserMuted
        )
    }

    /**
     * Tries tabs that have seasons first, using the active season and its active episode, each
     * defaulting to 0. For example, activeSeasonIndex 1 with activeEpisodeIndex 2 opens the second
     * season starting at list index 2.
     */
    override fun playFirstVideo() {
        val rootData = repository.tvShowDetailResponse.value.data
        val tracker = VideoV14EventsTracker

        rootData?.bottomSheetData?.tabs?.forEach { tab ->
            if (tab.seasons != null) {
                val season = tab.seasons?.getOrNull(
                    tab.activeSeasonIndex ?: 0
                )
                // An out-of-range season index makes getOrNull return null, so the loop moves on
                // to the next tab instead of stopping.
                season ?: return@forEach
                showSeasonVideos(season, season.activeEpisodeIndex ?: 0)
                tracker.trackPlayFirstVideo(getHeaderTrackingData(), getHeaderClevertapTrackingData())
                return
            }
        }

        // Reached only when no tab yields a season. It opens the first tab that has any type-20
        // snippet, always starting at index 0.
        repository.tvShowDetailResponse.value.data?.bottomSheetData?.tabs?.forEach { tab ->
            tab.snippets?.forEach { snippetData ->
                if (snippetData.snippetData is ImageTextSnippetDataType20) {
                    showFullScreenVideo(0, buildFullScreenVideoList(tab))
                    tracker.trackPlayFirstVideo(getHeaderTrackingData(), getHeaderClevertapTrackingData())
                    // Returns after the first tab that has a type-20 snippet, so only one player
                    // opens; the season loop above returns the same way after its first launch.
                    return
                }
            }
        }
    }

    /**
     * The list keeps only type-20 snippets in their original order, so startingIndex must count
     * positions among those snippets, not among all of the season's snippets.
     */
    fun showSeasonVideos(
        season: TvShowDetailsBottomSheetSeason,
        startingIndex: Int
    ) {
        showFullScreenVideo(startingIndex, ArrayList<FullScreenVideoPlayer1Data>().apply {
            season.snippets?.forEach { snippet ->
                val snippetType =
                    snippet.snippetData as? ImageTextSnippetDataType20 ?: return@forEach
                add(
                    FullScreenVideoPlayer1Data().apply {
                        parentData = snippetType
                        from = snippetType.video
                        originalAspectRatio = aspectRatio
                        isFullscreen = true
                        // Autoplay is set only when the new item already has a config; otherwise
                        // the safe call skips it.
                        fullScreenVideoConfig?.autoplay = 1
                    }
                )
            }
        })
    }

    /**
     * Only sends tracking; it does not start playback.
     */
    override fun onCollectionItemClick(type: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.trackCollectionItemClick(
            "collection_page",
            type?.trackingDataList
        )
    }

    /**
     * Sends tracking first, then finds the clicked snippet by equality, searching season snippets
     * before tab snippets. For example, with snippets [A(type 20), B(other), C(type 20)], a click
     * on C at index 2 counts one type-20 snippet in take(2), which gives position 1 in the built
     * list [A, C].
     */
    override fun onCollectionItemPlay(type: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.trackCollectionItemPlay(
            "collection_page",
            type?.trackingDataList,
            type?.cleverTapTrackingDataList
        )
        repository.tvShowDetailResponse.value.data?.bottomSheetData?.tabs?.forEach { tab ->
            if (tab.seasons != null) {
                tab.seasons?.forEach { season ->
                    season.snippets?.forEachIndexed { index, snippet ->
                        val snippetType =
                            snippet.snippetData as? ImageTextSnippetDataType20 ?: return@forEachIndexed
                        if (snippetType == type) {
                            // The index passed on counts only the type-20 snippets before this
                            // one, matching the list that is built from the season.
                            showSeasonVideos(
                                season,
                                season.snippets?.take(index)?.count { it.snippetData is ImageTextSnippetDataType20 } ?: 0
                            )
                            return
                        }
                    }
                }
            }
        }

        // Reached only when no season contains the snippet; if no tab contains it either, nothing
        // is launched.
        repository.tvShowDetailResponse.value.data?.bottomSheetData?.tabs?.forEach { tab ->
            tab.snippets?.forEachIndexed { index, snippet ->
                val snippetType =
                    snippet.snippetData as? ImageTextSnippetDataType20 ?: return@forEachIndexed
                if (snippetType == type) {
                    // The same index rule applies here: only the type-20 snippets before this one
                    // are counted, matching the list that is built from the tab.
                    showFullScreenVideo(
                        tab.snippets?.take(index)?.count { it.snippetData is ImageTextSnippetDataType20 } ?: 0,
                        buildFullScreenVideoList(tab)
                    )
                    return
                }
            }
        }
    }

    /**
     * Kept in the companion so the tab list can be built without an instance; it wraps the
     * snippets exactly as showSeasonVideos does, but takes them from a tab.
     */
    companion object {
        fun buildFullScreenVideoList(tab: TvShowDetailsBottomSheetTab): ArrayList<FullScreenVideoPlayer1Data> = ArrayList<FullScreenVideoPlayer1Data>().apply {
            tab.snippets?.forEach { snippet ->
                val snippetType =
                    snippet.snippetData as? ImageTextSnippetDataType20 ?: return@forEach
                add(
                    FullScreenVideoPlayer1Data().apply {
                        parentData = snippetType
                        from = snippetType.video
                        originalAspectRatio = aspectRatio
                        isFullscreen = true
                        fullScreenVideoConfig?.autoplay = 1
                    }
                )
            }
        }
    }

    override fun onCleared() {
        // The safe call covers the case where the repository has no job, and cancelling stops any
        // pending work once the view model is discarded.
        repository.job?.cancel()
        super.onCleared()
    }
}
