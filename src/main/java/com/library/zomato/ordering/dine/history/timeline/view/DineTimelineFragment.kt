/*
 * Shows a dine-in order timeline as a header, a vertical list and a loading/error overlay. The
 * adapter and requestType live with the fragment itself. overlay and the header wrapper app are
 * set in onViewCreated and stay null until then, so anything that uses them must wait for the
 * view.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The timeline of a dine-in order: a header, its rows ([adapter]) and the page's loading/error overlay. */
class DineTimelineFragment : Fragment() {

    /** The page's header. */
    class Header(val titleView: ZTextView) {
        fun setHeaderData(data: ZTextData?) {
            AtomicViewUtils.setTextData(titleView, data)
        }
    }

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    /**
     * Null until onViewCreated finds it in the layout.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var app: Header? = null

    /** The kind of page request in flight. */
    var requestType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_timeline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualifier is needed to reach the fragment's adapter.
            adapter = this@DineTimelineFragment.adapter
        }
        overlay = view.findViewById(R.id.nitro_overlay)
        // Wraps the title view so that header updates go through setHeaderData.
        app = Header(view.findViewById(R.id.title))
    }
}
