/*
 * Shows a bottom sheet of filter pills built entirely in code: a title, a list with one horizontal
 * row of pills per filter section, and a row of two buttons. newInstance stores the data and three
 * strings as arguments. onCreate reads them into a fragment-scoped view model and records the keys
 * selected when the sheet opens, and onCreateView builds the rows again from the same data. A pill
 * tap flips that filter's isApplied flag and redraws its row, and clear events from the view model
 * redraw the row they name.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickActionDispatcher
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * A sheet of filter pills, a row per section of its [FiltersBottomSheetData]; a tap on a pill turns
 * its filter on or off. Under the rows stand the clear-all ([FiltersBottomSheetData.actionButton],
 * [clearAllButton]) and apply ([FiltersBottomSheetData.actionButton2], [applyButton]) buttons.
 */
class FiltersBottomSheet : BaseBottomSheetProviderFragment(), PillView.Listener {

    /** Told what the sheet applied, and tracks its buttons. */
    interface FilterBottomSheetListener {
        fun onFilterBottomSheetApplied(selectedKeys: List<String>, selectedItems: List<FilterObject.FilterItem>, sortingType: FilterSortingType, source: String)
        fun onBottomSheetFilterCleared(entryPoint: String)
        fun trackBottomSheetFilterApplyEvent(trackingId: String?, appliedFilters: List<String>, selectedFilterIds: List<String>, source: String)
        fun trackBottomSheetFilterClearAllEvent(trackingId: String?, filterKeys: List<String>, entryPoint: String)
        fun trackBottomButtonClicked(button: ButtonData)
    }

    var filterListener: FilterBottomSheetListener? = null
    var adapter: UniversalAdapter? = null
    lateinit var clearAllButton: ZButton
    lateinit var applyButton: ZButton

    /**
     * Scoped to this fragment, so the view model keeps its state across configuration changes; it
     * is lazy, so onCreate's first use creates it.
     */
    private val sheetViewModel by lazy { ViewModelProvider(this)[FiltersBottomSheetViewModel::class.java] }

    fun getViewModel(): FiltersBottomSheetViewModel = sheetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model is left as it is, and onCreateView falls back to no
        // title, rows or buttons if it holds no data.
        val args = arguments ?: return
        sheetViewModel.filterContainer = args.getSerializable(KEY_DATA) as? FiltersBottomSheetData
        sheetViewModel.trackingId = args.getString(KEY_TRACKING_ID)
        sheetViewModel.entryPoint = args.getString(KEY_ENTRY_POINT)
        sheetViewModel.source = args.getString(KEY_SOURCE)
        // These rows are built before any pill can be tapped, so appliedFilters records the
        // selection the sheet opened with; they are only read here, and onCreateView builds its
        // own rows for the adapter.
        sheetViewModel.appliedFilters = sheetViewModel.getSelectedFilterKeys(buildRows(sheetViewModel.filterContainer))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = sheetViewModel.filterContainer
        val title = ZTextView(context)
        AtomicViewUtils.setTextData(title, data?.title)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The casts widen the concrete renderers to the generic renderer type UniversalAdapter
        // takes; the pill renderer is given this sheet, which is a PillView.Listener.
        val pills = arrayListOf(PillRenderer(this) as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>)
        adapter = UniversalAdapter(arrayListOf(HorizontalListVR(pills) as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>))
            .also { it.setData(buildRows(data)) }
        recyclerView.adapter = adapter
        clearAllButton = ZButton(context).apply { setData(data?.actionButton) }
        clearAllButton.setOnClickListener(ClickActionDispatcher(this, 15))
        applyButton = ZButton(context).apply { setData(data?.actionButton2) }
        applyButton.setOnClickListener(ViewClickListener(this, 15))
        // A button shows only when its data exists; both have zero width and equal weight, so two
        // visible buttons split the row and a lone one takes all of it.
        clearAllButton.visibility = if (data?.actionButton == null) View.GONE else View.VISIBLE
        applyButton.visibility = if (data?.actionButton2 == null) View.GONE else View.VISIBLE
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(clearAllButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(applyButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(recyclerView)
            addView(buttons)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event carries the row index first; observing with viewLifecycleOwner removes the
        // observer when the view is destroyed.
        sheetViewModel.filterClearedEvent.observe(viewLifecycleOwner) { (row, _) -> adapter?.notifyItemChanged(row) }
    }

    override fun onPillClicked(pillData: PillRenderer.PillData) {
        val filter = pillData.data as? FilterObject.FilterItem ?: return
        // The flag is set on the filter item object itself, so anything holding that same item
        // sees the change, not only this row.
        filter.isApplied = !filter.isApplied
        val items = adapter?.items ?: return
        // The row is the first horizontal list whose items contain the tapped pill; for example, a
        // pill in the third section gives row 2, and only that row is rebound. If no row holds the
        // pill, the flag still flips but nothing is redrawn.
        val row = items.indexOfFirst { it is HorizontalListRvData && it.horizontalListItems?.contains(pillData) == true }
        if (row >= 0) adapter?.notifyItemChanged(row)
    }

    companion object {
        /**
         * These keys tie newInstance to onCreate; changing one on only one side loses that
         * argument.
         */
        private const val KEY_DATA = "filters_bottom_sheet_data"
        private const val KEY_TRACKING_ID = "tracking_id"
        private const val KEY_ENTRY_POINT = "entry_point"
        private const val KEY_SOURCE = "source"

        @JvmStatic
        fun newInstance(data: FiltersBottomSheetData, trackingId: String?, entryPoint: String?, source: String?) =
            FiltersBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                    putString(KEY_TRACKING_ID, trackingId)
                    putString(KEY_ENTRY_POINT, entryPoint)
                    putString(KEY_SOURCE, source)
                }
            }

        /** A row of pills per section of [data], the row's list type being the section's. */
        @JvmStatic
        fun buildRows(data: FiltersBottomSheetData?): List<UniversalRvData> =
            data?.filterContainers.orEmpty().map { section ->
                HorizontalListRvData(section.filterItemList.orEmpty().map { PillRenderer.PillData(it) as UniversalRvData }.toMutableList()).apply {
                    // Null data gives no rows, a section without items gives an empty row, and
                    // each row also carries its section's id.
                    id = section.id
                    listType = section.listType
                }
            }
    }
}
