package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/** The full-screen video page: the controls of its video ([allControlsVM]), released with the page. */
class FullScreenVideoPlayer0ViewModel : ViewModel() {

    /** The video's controls; a tap on their close button runs [onCloseClick]. */
    class ControlsVM : NonContainerVideoAllControlsType1VM(null) {
        var onCloseClick: (() -> Unit)? = null
    }

    val allControlsVM: ControlsVM? = ControlsVM()

    /** The page's data, once loaded. */
    var pageData: FullScreenVideoPageData? = null

    override fun onCleared() {
        allControlsVM?.release()
        super.onCleared()
    }
}
