package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/**
 * A RecyclerView that plays the videos of its rows: whenever scrolling stops (and after each
 * layout) it asks the [PlayerSelector] which of the rows that want to play ([ToroPlayer] view
 * holders mostly on screen) to play, starts those from their saved [PlaybackInfo] and pauses the
 * rest. A row leaving the screen is paused and its position kept (under the [CacheManager]'s key,
 * when one is set) for when it comes back. With [autoPlayEnabled] off nothing starts by itself.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var autoPlayEnabled: Boolean = true
        set(value) {
            field = value
            if (value) dispatchUpdate() else pauseAll()
        }

    private var cacheManager: CacheManager? = null
    private var playerSelector: PlayerSelector = PlayerSelector.DEFAULT
    private val playbackInfos = HashMap<Any, PlaybackInfo>()

    fun setCacheManager(cacheManager: CacheManager?) {
        if (this.cacheManager === cacheManager) return
        playbackInfos.clear()
        this.cacheManager = cacheManager
    }

    fun setPlayerSelector(selector: PlayerSelector?) {
        playerSelector = selector ?: PlayerSelector.NONE
        dispatchUpdate()
    }

    /** The saved playback of the row at [order], or a fresh one. */
    fun getPlaybackInfo(order: Int): PlaybackInfo = keyOf(order)?.let { playbackInfos[it] } ?: PlaybackInfo()

    fun savePlaybackInfo(order: Int, playbackInfo: PlaybackInfo?) {
        val key = keyOf(order) ?: return
        if (playbackInfo == null) playbackInfos.remove(key) else playbackInfos[key] = playbackInfo
    }

    private fun keyOf(order: Int): Any? = if (order < 0) null else (cacheManager?.getKeyForOrder(order) ?: order)

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) dispatchUpdate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (scrollState == SCROLL_STATE_IDLE) dispatchUpdate()
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val player = getChildViewHolder(child) as? ToroPlayer ?: return
        savePlaybackInfo(player.playerOrder, player.currentPlaybackInfo)
        if (player.isPlaying()) player.pause()
        player.release()
    }

    /** The rows on screen that are video players, in adapter order. */
    private fun players(): List<ToroPlayer> =
        (0 until childCount).mapNotNull { getChildViewHolder(getChildAt(it)) as? ToroPlayer }.sortedBy { it.playerOrder }

    /** Plays the rows the selector picks among those that want to play; pauses every other row. */
    fun dispatchUpdate() {
        if (!isAttachedToWindow) return
        val players = players()
        val selected = if (autoPlayEnabled) playerSelector.select(this, players.filter { it.wantsToPlay() }) else emptyList()
        players.filter { it !in selected && it.isPlaying() }.forEach {
            savePlaybackInfo(it.playerOrder, it.currentPlaybackInfo)
            it.pause()
        }
        selected.filter { !it.isPlaying() }.forEach {
            it.initialize(this, getPlaybackInfo(it.playerOrder))
            it.play()
        }
    }

    private fun pauseAll() {
        players().filter { it.isPlaying() }.forEach {
            savePlaybackInfo(it.playerOrder, it.currentPlaybackInfo)
            it.pause()
        }
    }

    override fun onDetachedFromWindow() {
        pauseAll()
        super.onDetachedFromWindow()
    }
}
