package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20View
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * One tab of the show page's bottom sheet: its [items] in a list. A tap on a video card is a click on
 * that collection item and the play of it, both told to [listener].
 */
class TvShowDetailTabFragment : Fragment(), ImageTextType20View.Listener {

    var items: List<UniversalRvData?> = emptyList()
        set(value) { field = value; ((view as? RecyclerView)?.adapter as? UniversalAdapter)?.setItems(value.filterNotNull()) }

    /** The page's view model, handed on by the pager. */
    var listener: TvShowDetailTabListener? = null

    /** What a tab's video cards tell the page: a card was tapped, or its play was asked for. */
    interface TvShowDetailTabListener {
        fun onCollectionItemClick(type: ImageTextSnippetDataType20?)
        fun onCollectionItemPlay(type: ImageTextSnippetDataType20?)
    }

    override fun onImageTextType20Clicked(data: ImageTextSnippetDataType20?) {
        listener?.onCollectionItemClick(data)
        listener?.onCollectionItemPlay(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val pageAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        pageAdapter.setItems(items.filterNotNull())
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pageAdapter
        }
    }
}
