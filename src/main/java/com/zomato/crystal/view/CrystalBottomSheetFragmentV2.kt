package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The sheet part of the tracking page: the order's snippets in a list ([recyclerView]); the sheet's
 * instruction snippets open the instructions sheet through [viewModel].
 */
class CrystalBottomSheetFragmentV2 : BaseFragment() {

    /** What the sheet asks of the tracking page's view model. */
    interface ViewModel {
        fun showInstructionBottomSheet(type: String, instructions: MutableList<*>)

        fun isBottomSheetShown(): Boolean

        /** The sheet's BottomSheetBehavior state (3 is expanded), null before it is laid out. */
        val currentBottomsheetState: Int?
    }

    var viewModel: ViewModel? = null
    lateinit var recyclerView: RecyclerView

    @Suppress("UNCHECKED_CAST")
    var mAdapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    val universalAdapter: UniversalAdapter? get() = mAdapter
    val adapter: UniversalAdapter? get() = mAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            recyclerView = this
        }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The same as [DEFAULT_VALUE]. */
        const val INIT_STATE = DEFAULT_VALUE

        /** The sheet's rows ([data].first) replace the shown ones. */
        @JvmStatic
        fun handleSheetData(sheet: CrystalBottomSheetFragmentV2, data: Pair<*, *>?) {
            val items = (data?.first as? List<*>)?.filterIsInstance<UniversalRvData>() ?: return
            sheet.mAdapter?.setItems(items)
        }
    }

    /** The sheet's root view (its list). */
    val rootContainer: View
        get() = recyclerView

    val rootLayout: ViewGroup get() = recyclerView
}
