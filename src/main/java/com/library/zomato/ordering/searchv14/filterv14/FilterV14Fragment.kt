package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.DispatchRunnable4
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The filter sheet of a search page: the filters of [filterContainer], their range slider row (built by
 * [DispatchRunnable4] kind 12), Apply ([filterInteraction]) and Clear all ([filterListener]). The sheet is
 * never taller than [getDialogHeight].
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

    /** The range slider's chosen start and end ticks (from 1); 0 until chosen. */
    var selectedStartIndex = 0
    var selectedEndIndex = 0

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
        filterContainer?.let { view.post(DispatchRunnable4(12, this, it)) }
    }

    /**
     * The range's text: the labels of item [selectedStartIndex] - 1 and item [endIndex] of [items]
     * (the first [size]) as "start - end", or the one label when both are the same item.
     */
    fun getRangeText(endIndex: Int, size: Int, items: List<FilterObject.FilterItem>?): String {
        val last = minOf(size, items?.size ?: 0) - 1
        if (last < 0) return ""
        val end = endIndex.coerceIn(0, last)
        val start = (selectedStartIndex - 1).coerceIn(0, end)
        val endText = items?.get(end)?.textData?.text ?: ""
        return if (start == end) endText else (items?.get(start)?.textData?.text ?: "") + " - " + endText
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
