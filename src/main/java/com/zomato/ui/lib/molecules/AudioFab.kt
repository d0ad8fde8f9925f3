package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The floating button of an audio player: a play/pause icon and a title. [playbackState] is the
 * player's state its observer last showed (1 playing); the observer draws the icon and title from it
 * at [iconTextSize] and [titleTextSize] (dip).
 */
class AudioFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The button's parts. */
    class Views(val playButton: LinearLayout, val playPauseIcon: ZIconFontTextView, val titleText: ZTextView)

    var playbackState: Int = 0
    var iconTextSize: Int = DEFAULT_ICON_TEXT_SIZE
    var titleTextSize: Int = DEFAULT_TITLE_TEXT_SIZE

    val views = Views(LinearLayout(context), ZIconFontTextView(context), ZTextView(context))

    /** Told when the play/pause button is tapped, with the state it showed. */
    interface Listener {
        fun onPlayPauseClicked(playbackState: Int)
    }

    var listener: Listener? = null

    fun onPlayPauseClicked() {
        listener?.onPlayPauseClicked(playbackState)
    }

    init {
        views.playButton.addView(views.playPauseIcon)
        views.playButton.addView(views.titleText)
        addView(views.playButton)
    }

    companion object {
        private const val DEFAULT_ICON_TEXT_SIZE = 16
        private const val DEFAULT_TITLE_TEXT_SIZE = 12
    }
}
