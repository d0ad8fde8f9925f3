package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/**
 * The view holder of a billboard of pages (type 1). It follows its host's lifecycle
 * ([lifecycleState], so a page plays only while the host is resumed) and keeps the playback
 * position of each page's video ([playbackInfos], keyed by [keyForPosition]) while the page is not
 * selected; [ChildVideoUpdater] plays and pauses the pages with them.
 */
class BillBoardType1VH(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleEventObserver {

    var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    val playbackInfos: MutableMap<String, PlaybackInfo> = HashMap()

    /** The key the playback of page [position] is saved under. */
    fun keyForPosition(position: Int): String = position.toString()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleState = source.lifecycle.currentState
    }
}
