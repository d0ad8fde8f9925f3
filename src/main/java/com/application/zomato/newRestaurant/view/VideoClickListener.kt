package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

/** A tap on the menu page's top video ([videoView]) switches its sound on or off and tracks it. */
class VideoClickListener(
    private val videoView: MediaSnippetType1VideoView,
    private val activity: ResMenuCartActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.stopVideoAndTrack()
    }
}
