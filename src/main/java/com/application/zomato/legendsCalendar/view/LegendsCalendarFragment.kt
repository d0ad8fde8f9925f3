package com.application.zomato.legendsCalendar.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.collections.v14.views.ClickDispatchListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The Legends calendar page: a header (background image with its overlay, title, back icon) over
 * the calendar's rows, with the page overlay and a search item in the toolbar's menu.
 */
class LegendsCalendarFragment : Fragment() {

    var headerView: View? = null
    var toolbarView: View? = null
    var appBarView: View? = null
    var titleContainer: View? = null
    var bgImage: ImageView? = null
    var bgOverlay: View? = null
    var titleView: ZTextView? = null
    var leftIconView: ZIconFontTextView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var contentView: RecyclerView? = null
    var adapter: UniversalAdapter? = null

    /** The header's background colour, as the page's navigation header names it. */
    var headerBgColor: Int = 0

    /** The search icon of the toolbar's menu. */
    var searchView: View? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_legends_calendar, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.header)
        toolbarView = view.findViewById(R.id.toolbar)
        appBarView = view.findViewById(R.id.app_bar)
        titleContainer = view.findViewById(R.id.title_container)
        bgImage = view.findViewById(R.id.bg_image)
        bgOverlay = view.findViewById(R.id.bg_overlay)
        titleView = view.findViewById(R.id.title)
        leftIconView = view.findViewById(R.id.left_icon)
        searchView = view.findViewById(R.id.search_icon)
        nitroOverlay = view.findViewById(R.id.overlay)
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
        adapter = rvAdapter
        contentView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        leftIconView?.setOnClickListener(ClickDispatchListener(this, 1))
    }

    /** Shows or hides the toolbar's search icon (hidden while the overlay covers the page). */
    fun menuSearchVisibility(visible: Boolean) {
        searchView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
