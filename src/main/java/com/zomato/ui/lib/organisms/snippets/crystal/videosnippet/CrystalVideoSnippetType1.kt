package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Crystal video snippet type 1 (see [CrystalVideoSnippetDataType1]): a card that plays its video
 * while wholly on screen and the screen is resumed, and pauses otherwise. While it plays, the
 * playback position is sent to its view model every [UPDATE_PLAYBACK_INFO_DELAY] ms. A tap on the
 * card goes to the [interaction] with the card's action.
 */
class CrystalVideoSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalVideoSnippetType1Interaction? = null
) : BaseVideoSnippetView(context, attrs, defStyleAttr), DataBindable<CrystalVideoSnippetDataType1>,
    LifecycleStateListenerView, CompletelyVisibleScrollListenerView {

    interface CrystalVideoSnippetType1Interaction {
        fun onCrystalVideoSnippetType1Clicked(clickAction: ActionItemData?)
    }

    val UPDATE_PLAYBACK_INFO_DELAY = 500
    val videoProgressHandler = Handler(Looper.getMainLooper())
    private val progressLoop = CrystalVideoProgressRunnable(this)

    /** Sends the playback position to the view model. */
    var progressUpdateRunnable: Runnable? = Runnable {
        videoVM?.exoPlayerWrapper?.playerHolder?.player?.let {
            videoVM?.setSeekbarProgress(ZExoSeekbar.ExoSeekbarListener(it.currentPosition, it.bufferedPosition, it.duration))
        }
    }

    var currentData: CrystalVideoSnippetDataType1? = null
        private set

    init {
        setupVideoVMInteraction(VideoAllControlsType1VM(null))
        setOnClickListener(CrystalVideoSnippetClickListener(this, 0))
        thumbnail.setOnClickListener(SnippetClickListener(this, 2))
    }

    override fun setData(data: CrystalVideoSnippetDataType1?) {
        currentData = data
        bindVideo(BaseVideoData(data?.video?.url, data?.snippetVideoConfig), data?.video?.thumbnail, true, false)
    }

    /** Plays ([play]) or pauses the video; a change the user made ([byUser]) keeps the controls up a while longer. */
    fun updateVideoState(play: Boolean, byUser: Boolean) {
        val player = videoVM?.exoPlayerWrapper ?: return
        videoProgressHandler.removeCallbacks(progressLoop)
        if (play) {
            player.play()
            videoProgressHandler.post(progressLoop)
        } else {
            player.pause()
        }
        if (byUser) videoVM?.onUserInteraction()
    }

    fun setSoundState(isSoundEnabled: Boolean) {
        videoVM?.exoPlayerWrapper?.setMuted(!isSoundEnabled)
    }

    fun handleVideoControlsVisibility(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        leftBottomControlsContainer.visibility = visibility
        pausePlayRewindForward.visibility = visibility
    }

    override fun onLifecycleEvent(state: Lifecycle.State) {
        if (!state.isAtLeast(Lifecycle.State.RESUMED)) updateVideoState(false, false)
    }

    override fun onScrollVisibilityListener(payload: CompletelyVisiblePayload) {
        updateVideoState(payload.isCompletelyVisible && currentData?.snippetVideoConfig?.autoplay == 1, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoProgressHandler.removeCallbacks(progressLoop)
    }

    companion object {
        /** A tap on the card. */
        @JvmStatic
        fun handleSnippetClick(snippet: CrystalVideoSnippetType1) {
            snippet.interaction?.onCrystalVideoSnippetType1Clicked(snippet.currentData?.clickAction)
        }

        /** The same tap, under the name other listeners call it by. */
        @JvmStatic
        fun onSnippetClicked(snippet: CrystalVideoSnippetType1) = handleSnippetClick(snippet)

        /** A tap on the thumbnail starts the video. */
        @JvmStatic
        fun performImageClick(snippet: CrystalVideoSnippetType1) = snippet.updateVideoState(true, true)

        /** Loads the thumbnail again and shows it. */
        @JvmStatic
        fun fetchThumbnail(snippet: CrystalVideoSnippetType1) {
            snippet.thumbnail.visibility = View.VISIBLE
            AtomicViewUtils.setImageData(snippet.thumbnail, snippet.currentData?.video?.thumbnail)
        }
    }
}
