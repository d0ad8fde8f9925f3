package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A playlist of videos played one after the other in a list ([rv]); selecting a video scrolls it into
 * place ([onPositionSelected]). The close button finishes the page.
 */
class FullScreenVideoPlayer2Activity : BaseAppCompactActivity() {

    lateinit var rv: RecyclerView

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter by lazy { UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>) }

    /** The position of the video playing, -1 before one is picked. */
    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video_player2)
        rv = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
    }

    fun onPositionSelected(position: Int) {
        selectedPosition = position
        rv.smoothScrollToPosition(position)
    }

    companion object {
        /** A video picked in the list ([pair] holds its data first): the list moves to it. */
        @JvmStatic
        fun onPlayerStateChanged(activity: FullScreenVideoPlayer2Activity, pair: Pair<*, *>?) {
            val selected = pair?.first ?: return
            val position = activity.adapter.items.indexOf(selected)
            if (position != -1 && position != activity.selectedPosition) activity.onPositionSelected(position)
        }

        @JvmStatic
        fun handleCloseClick(activity: FullScreenVideoPlayer2Activity) {
            activity.finish()
        }
    }

    val pageTitle: ZTextView by lazy { findViewById(R.id.page_title) }
    val shareButton: View by lazy { findViewById(R.id.share_button) }

    val rvLayoutManager: LinearLayoutManager get() = rv.layoutManager as LinearLayoutManager

    val currentRvPosition: Int get() = selectedPosition

    fun playVideoAt(position: Int) {
        selectedPosition = position
    }

    val viewModel: FullScreenVideoPlayer2ViewModel? by lazy {
        ViewModelProvider(this, FullScreenVideoPlayer2ViewModelFactory(this))[FullScreenVideoPlayer2ViewModel::class.java]
    }
}
