package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The frame of the full-screen player's view: a tap on it goes to the video's view model
 * ([viewModelInteraction]); a full-screen video ([setData]) fills it, any other fits in it.
 */
class FullScreenVideoPlayer1Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var viewModelInteraction: FullScreenVideoPlayer1VM? = null

    init {
        setOnClickListener { viewModelInteraction?.onVideoClicked() }
    }

    fun setData(data: FullScreenVideoPlayer1Data?) {
        (getChildAt(0) as? PlayerView)?.resizeMode =
            if (data?.isFullscreen == true) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
}
