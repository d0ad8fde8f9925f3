/*
 * Shows the page's rows in a RecyclerView whose UniversalAdapter is built from the default snippet
 * renderers with no extra ones, under a NitroOverlay from the same layout. The companion functions
 * act on a given instance: one reloads through its view model, and the other hands a click action
 * to the registered handler with the fragment's activity.
 */
package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.pro.membership.domain.ProMembershipAction
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The membership page (a home tab): its rows in a list under a loading/error overlay. */
class ProMembershipFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_membership, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        @Suppress("UNCHECKED_CAST")
        val pageAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = pageAdapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply this name resolves to the RecyclerView's own adapter, not the
            // fragment's field, which is why both are given the local pageAdapter.
            adapter = pageAdapter
        }
    }

    var viewModel: ProMembershipViewModelImpl? = null

    companion object {
        /** An event of the page with no data: the membership loads again. */
        @JvmStatic
        fun handleEvent(fragment: ProMembershipFragment) {
            // Does nothing while viewModel is null; otherwise reloads with the loader shown.
            fragment.viewModel?.refreshMembership(true)
        }

        /** An action of the page: its click action runs on [fragment]'s screen. */
        @JvmStatic
        fun handleMembershipAction(action: ProMembershipAction, fragment: ProMembershipFragment) {
            // With no registered handler the action is dropped; activity is null once the fragment
            // is detached.
            ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(action.clickAction, fragment.activity)
        }
    }
}
