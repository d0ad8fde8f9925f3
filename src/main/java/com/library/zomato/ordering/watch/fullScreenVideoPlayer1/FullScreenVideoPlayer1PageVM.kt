package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/**
 * The full-screen player's page: the video showing ([currentVideo], one of [pageData]'s items) and the
 * view model of its player ([videoViewModel], made once the first video binds).
 */
class FullScreenVideoPlayer1PageVM(val pageData: FullScreenVideoPlayer1PageData?) : ViewModel() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var videoViewModel: NonContainerVideoAllControlsType1VM? = null
    /** The page's threshold action, from the last video loaded. */
    var thresholdAction: VideoThresholdAction? = null
    val currentVideo = MutableLiveData<FullScreenVideoPlayer1Data?>()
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
