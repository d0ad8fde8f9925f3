package com.zomato.library.mediakit.reviews.views

import android.view.View
import com.zomato.ui.lib.molecules.AudioFab

/** Shared click listener of the media views; [kind] selects what a tap on [target] does. */
class MediaClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The audio button's play/pause.
            3 -> (target as AudioFab).onPlayPauseClicked()
        }
    }
}
