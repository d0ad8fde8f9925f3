package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The filter sheet of a search page: the filters of [filterContainer], a single-range slider for a
 * rating-like filter, Apply ([filterInteraction]) and Clear all ([filterListener]). The sheet is never
 * taller than [getDialogHeight].
 */
class FilterV14Fragment : BottomSheetDialogFragment() {

    /** Hands out the filters of the page and resets them. */
    interface FilterProvider {
        fun resetFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    interface FilterInteraction {
        fun applyFilters()
    }

    var filterProvider: FilterProvider? = null
    var filterListener: SearchFilterListener? = null
    var filterInteraction: FilterInteraction? = null
    var filterContainer: FilterObject.FilterContainer? = null
    var modelId: String? = null
    var triggerSource: String? = null
    var selectedFilterItem: FilterObject.FilterItem? = null
    var typeface: Typeface? = null

    var sheetView: View? = null
    var headerRoot: View? = null
    var stubView: View? = null
    var titleTextView: TextView? = null
    var selectedValueTextView: TextView? = null
    var rangeBarContainer: View? = null
    var rangeBar: FilterRangeBar? = null

    /** The sheet's filter list and its button row; nothing in this build's sheet sets them yet. */
    var recyclerView: RecyclerView? = null
    var buttonsContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetView = view
        headerRoot = view.findViewById(R.id.header_root)
        stubView = view.findViewById(R.id.stub_view)
        titleTextView = view.findViewById(R.id.title)
        selectedValueTextView = view.findViewById(R.id.selected_value)
        rangeBarContainer = view.findViewById(R.id.range_bar_container)
        rangeBar = view.findViewById(R.id.range_bar)
        typeface = titleTextView?.typeface
    }

    /** Nine tenths of the screen's height. */
    fun getDialogHeight(): Int = (resources.displayMetrics.heightPixels * 0.9f).toInt()

    /** Clear all resets the filters unless the sheet has none applied. */
    fun shouldClearFilters(): Boolean = filterContainer?.filterItemList?.any { it.isApplied } != false

    fun trackAction(action: FilterV14Tracker.FilterAction) = trackFilterAction(action)

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) {
        FilterV14Tracker.trackFilterAction(action, triggerSource)
    }
}
