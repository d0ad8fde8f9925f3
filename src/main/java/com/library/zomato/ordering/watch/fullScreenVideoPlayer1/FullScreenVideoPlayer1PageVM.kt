package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.tabbed.home.HomeHeaderLayoutMapper
import com.application.zomato.tabbed.home.HomeHeaderTextMapper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The full-screen player's page: the video showing ([currentVideo], one of [pageData]'s items) and the
 * view model of its player ([videoViewModel], made once the first video binds).
 */
class FullScreenVideoPlayer1PageVM(val pageData: FullScreenVideoPlayer1PageData?) : ViewModel() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var videoViewModel: FullScreenVideoPlayer1VM? = null
    /** The page's threshold action, from the last video loaded. */
    var thresholdAction: VideoThresholdAction? = null
    val currentVideo = MutableLiveData<FullScreenVideoPlayer1Data?>()
    /** The title and description of the video showing (its card's), in white over the video. */
    val titleData: LiveData<ZTextData> = currentVideo.map { HomeHeaderLayoutMapper(2).apply(it) as ZTextData }
    val subtitleData: LiveData<ZTextData> = currentVideo.map { HomeHeaderTextMapper(2).apply(it) as ZTextData }
    var currentIndex: Int = pageData?.startingIndex ?: 0
        private set

    fun showVideo(index: Int) {
        currentIndex = index
        currentVideo.value = pageData?.items?.getOrNull(index)
    }

    /** The tracking of the video showing (the card it came from). */
    fun getTrackingData(): BaseTrackingData? = currentVideo.value?.parentData

    override fun onCleared() {
        videoViewModel?.release()
        super.onCleared()
    }
}
