/*
 * Shows the dashboard's snippets in a vertical list built in code. The adapter is made with the
 * fragment, the list view made in onCreateView takes it, and handleDashboardResponse fills it from
 * a successful load. recyclerView is kept so that ScrollToSelectedPillRunnable can find the pill
 * rail row inside the list.
 */
package com.application.zomato.zfe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.ui.SnippetCurator
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The ZFE (meal plan) dashboard: its snippets with a rail of pills at the top; the page's data is
 * loaded by [interactor].
 */
class ZFEDashboardFragment : BaseFragment() {

    interface Interactor {
        fun loadData(requestType: RequestType, refreshData: GenericRefreshData?)
    }

    var interactor: Interactor? = null

    /**
     * Made once with the fragment rather than with its view, so a rebuilt view is given the same
     * adapter and shows the rows it already holds.
     */
    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    var recyclerView: RecyclerView? = null
    val contentView: View? get() = recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZFEDashboardFragment.adapter
            // Kept so that ScrollToSelectedPillRunnable and contentView can reach the list; it
            // stays null until the view is built.
            recyclerView = this
        }

    /** Runs [action] from [activity]; the app's action resolver takes no request code or extras, so [requestCode] and [extras] go unused. */
    fun resolveActionItem(requestCode: Int, activity: Activity, callback: ActionItemCallback?, action: ActionItemData, extras: Any?) {
        ActionClickHelper.handleClickAction(action, activity, callback, this)
    }

    companion object {
        @JvmStatic
        fun handleDashboardResponse(fragment: ZFEDashboardFragment, resource: Resource<*>?) {
            // Only a success changes the list. A loading or failed resource, or a null one,
            // returns early, so the rows shown before stay in place.
            if (resource?.status != Resource.Status.SUCCESS) return
            @Suppress("UNCHECKED_CAST")
            val results = resource.data as? List<SnippetResponseData>
            fragment.adapter?.setItems(SnippetCurator.curateSnippets(results))
        }
    }
}
