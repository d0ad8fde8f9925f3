/*
 * Sets up the full-screen player page. onCreate reads the page data from the intent, looks up each
 * view into a public field, and builds a FullScreenVideoPlayer1PageVM through a factory that
 * passes that data. The title and subtitle LiveData are written into their text views, and
 * currentVideo changes go to an ObserverDispatcher6. Taps on the player reach the video view
 * model's onVideoClicked through handleClick. Closing releases that view model before finishing.
 * The three landscape checks share one orientation test.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher6
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * Plays the videos of a [FullScreenVideoPlayer1PageData] full screen: the player, its controls, the
 * video's title and subtitle, an action button and a share button. In landscape only the video shows.
 */
class FullScreenVideoPlayer1Activity : BaseAppCompactActivity() {

    /**
     * Null when the intent has no such extra or one of another type.
     */
    var pageData: FullScreenVideoPlayer1PageData? = null
    var pageViewModel: FullScreenVideoPlayer1PageVM? = null
    /**
     * Returns the same object as pageViewModel under another name.
     */
    val videoPageViewModel: FullScreenVideoPlayer1PageVM? get() = pageViewModel

    var playerView: PlayerView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var shareButton: View? = null
    var actionButton: ZButton? = null
    var textView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var controlsContainer: View? = null
    var leftControlIcon: ZIconFontTextView? = null
    var rightControlIcon: ZIconFontTextView? = null
    var playerViewContainer: FullScreenVideoPlayer1Container? = null
    var leftTouchArea: View? = null
    var rightTouchArea: View? = null
    var topControls: View? = null
    var bottomControls: View? = null
    var seekbar: ZExoSeekbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video_player1)
        // The safe cast gives null instead of throwing when the extra is missing or of another
        // type.
        pageData = intent.getSerializableExtra(PAGE_DATA) as? FullScreenVideoPlayer1PageData
        playerView = findViewById(R.id.player_view)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>?
        shareButton = findViewById(R.id.share_button)
        actionButton = findViewById(R.id.action_button)
        textView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        controlsContainer = findViewById(R.id.controls_container)
        leftControlIcon = findViewById(R.id.left_control_icon)
        rightControlIcon = findViewById(R.id.right_control_icon)
        playerViewContainer = findViewById(R.id.player_view_container)
        leftTouchArea = findViewById(R.id.left_touch_area)
        rightTouchArea = findViewById(R.id.right_touch_area)
        topControls = findViewById(R.id.top_controls)
        bottomControls = findViewById(R.id.bottom_controls)
        seekbar = findViewById(R.id.seekbar)
        findViewById<View>(R.id.close_button).setOnClickListener(com.application.zomato.language.sideProfile.genericForm.DispatchingClickListener(this, 18))
        playerView?.setOnClickListener { handleClick() }
        val data = pageData
        // The factory captures data, so the page data reaches the view model only when it is first
        // created. After a configuration change, ViewModelProvider returns the existing instance
        // and this factory is not called.
        pageViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FullScreenVideoPlayer1PageVM(data) as T
        })[FullScreenVideoPlayer1PageVM::class.java]
        pageViewModel?.titleData?.observe(this) { ViewUtils.setTextData(textView, it) }
        pageViewModel?.subtitleData?.observe(this) { ViewUtils.setTextData(subtitleView, it) }
        pageViewModel?.currentVideo?.observe(this, ObserverDispatcher6(this, 25))
        // A fresh start, or a restore where the view model holds no current video, starts at
        // startingIndex (0 when data is null). Otherwise the retained video stays, so a rotation
        // does not jump back to the first item.
        if (savedInstanceState == null || pageViewModel?.currentVideo?.value == null) pageViewModel?.showVideo(data?.startingIndex ?: 0)
    }

    /**
     * Read on each call, so it follows the current configuration rather than the one at creation.
     */
    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The action button stays hidden while the video plays in landscape. */
    fun isButtonHidden(): Boolean = isLandscape

    fun shouldHideText(): Boolean = isLandscape

    fun shouldHideSubtitle(): Boolean = isLandscape

    /** A tap on the video brings its controls back. */
    fun handleClick() {
        // Does nothing until the page view model holds a video view model.
        pageViewModel?.videoViewModel?.onVideoClicked()
    }

    /** The player's own events: a tap on it. */
    fun handlePlayerEvent() = handleClick()

    /** Shows the current video again after it failed to load. */
    fun onRetry() {
        // currentIndex is the last index passed to showVideo, or the starting index if showVideo
        // was never called.
        pageViewModel?.let { it.showVideo(it.currentIndex) }
    }

    fun onCloseClicked() = closePlayer()

    fun closePlayer() {
        // Released here before finishing; the page view model's onCleared releases it again.
        pageViewModel?.videoViewModel?.release()
        finish()
    }

    companion object {
        /**
         * The intent extra key under which start puts the page data and onCreate reads it back.
         */
        const val PAGE_DATA = "page_data"

        @JvmStatic
        fun start(context: Context, data: FullScreenVideoPlayer1PageData) {
            // putExtra takes the Serializable overload because the page data implements
            // Serializable.
            context.startActivity(Intent(context, FullScreenVideoPlayer1Activity::class.java).putExtra(PAGE_DATA, data))
        }

        /**
         * A static entry point that only forwards to handleClick.
         */
        @JvmStatic
        fun onPlayerClicked(activity: FullScreenVideoPlayer1Activity) = activity.handleClick()
    }
}
