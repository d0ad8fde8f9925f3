package com.library.zomato.ordering.fullScreenVideoType1.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/** The full-screen video page: the controls of its video ([allControlsVM]), released with the page. */
class FullScreenVideoPlayer0VM : ViewModel() {

    /** The video's controls; a tap on their close button runs [onCloseClick]. */
    class ControlsVM : NonContainerVideoAllControlsType1VM(null) {
        var onCloseClick: (() -> Unit)? = null
    }

    val allControlsVM: ControlsVM? = ControlsVM()

    override fun onCleared() {
        allControlsVM?.release()
        super.onCleared()
    }
}
