package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/** The small video that floats over the home page; its player and controls are [videoViewModel]'s. */
class ZFloatingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoViewModel: VideoAllControlsType1VM? = null

    /** The view model the controls' binders read and the seekbar scrubs: the video's own ([videoViewModel]). */
    val viewModelInteraction: VideoAllControlsType1VM?
        get() = videoViewModel

    /** The seekbar along the player's bottom edge. */
    val seekbar: ZExoSeekbar? = ZExoSeekbar(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** The replay control in the middle (the play glyph), shown once the video has ended. */
    val replayIconContainer: FrameLayout? = FrameLayout(context).also {
        it.visibility = GONE
        it.addView(ZIconFontTextView(context).apply { setText(R.string.icon_font_play) })
        addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The play/pause glyph in the middle while the video has not ended. */
    val progressIcon: TextView? = ZIconFontTextView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
