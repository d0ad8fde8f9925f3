package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The ZFE (meal plan) onboarding page: its rows, the meal plan info in a sheet, and its buttons'
 * actions run by [handler]; [dataRepository] reloads the page when its tab is selected again.
 */
class ZFEOnboardingFragment : BaseFragment() {

    interface Handler {
        fun handleClickAction(action: ActionItemData)
    }

    interface DataRepository {
        fun refresh(refreshData: GenericRefreshData?)
    }

    var handler: Handler? = null
    var dataRepository: DataRepository? = null
    val viewModel: ZFEOnboardingViewModel? by lazy { ViewModelProvider(this)[ZFEOnboardingViewModel::class.java] }

    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZFEOnboardingFragment.adapter
            recyclerView = this
        }

    fun showMealPlanInfo(data: MealPlanInfoBottomViewData) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(data.title?.text)
            .setMessage(data.message?.text)
            .setPositiveButton(data.buttonData?.text ?: context.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                data.buttonData?.clickAction?.let { handler?.handleClickAction(it) }
            }
            .show()
    }

    /** The page's tab was selected again: the list goes back to its top. */
    fun handleTabSelected() {
        recyclerView?.scrollToPosition(0)
    }

    companion object
}
