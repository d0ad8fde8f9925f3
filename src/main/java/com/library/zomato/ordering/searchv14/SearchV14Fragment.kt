package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The search page (v14): an app bar over a billboard image, the result list and a card pinned at
 * the bottom. The SearchV14FragmentObserve* observers would paint and space the list container,
 * lift the app bar by [scrollThreshold], apply list updates to [adapter] and show the bottom card,
 * but no view model in the build feeds them, so this fragment registers none of them yet.
 */
open class SearchV14Fragment : Fragment() {

    var appBarLayout: AppBarLayout? = null
    var billboardImage: ImageView? = null
    var recyclerContainer: View? = null
    var bottomContainer: View? = null
    var bottomContainerLayout: View? = null
    lateinit var adapter: UniversalAdapter

    /** The app bar's elevation once the list has scrolled under it. */
    val scrollThreshold = 10f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.search_app_bar_layout)
        billboardImage = view.findViewById(R.id.search_billboard_image)
        recyclerContainer = view.findViewById(R.id.search_recycler_container)
        bottomContainer = view.findViewById(R.id.search_bottom_container)
        bottomContainerLayout = view.findViewById(R.id.search_bottom_container_layout)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.search_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchV14Fragment.adapter
        }
    }

    companion object {
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"

        @JvmStatic
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment = SearchV14Fragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_SEARCH_INITMODEL, model) }
        }
    }
}
