package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The items of one menu story ([adapter]); a change of an item's quantity is told to [storiesListener]. */
class MenuStoriesItemFragment : Fragment() {

    /** The stories page around the item. */
    interface StoriesListener {
        fun onItemUpdated()
    }

    /** The menu's cart as the story's items see it. */
    interface ItemsRepo {
        /** The items picked in the cart so far. */
        val selectedItems: Collection<OrderItem>?
    }

    var repo: ItemsRepo? = null
    var storiesListener: StoriesListener? = null

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MenuStoriesItemFragment.adapter
        }

    /** Redraws the story's item rows with [payload] (the item's new quantity). */
    fun updateMenuItem(payload: Any) {
        adapter.notifyItemRangeChanged(0, adapter.itemCount, payload)
    }
}
