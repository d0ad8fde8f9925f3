package com.zomato.dining.search.filters

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeBar
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.dining.search.tracking.DiningFilterTracker
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView

/**
 * The dining search filter sheet for one filter section ([filterContainer], else [modelId]):
 * "clear all" hands [filterCallback] the section's options reset by [filterProvider] when the
 * section allows a reset, and the sheet's buttons are tracked.
 */
class DiningFilterFragment : BaseBottomSheetProviderFragment() {

    /** Gives the options of a section ([modelId]) in their reset state. */
    interface FilterProvider {
        fun getResetFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    interface FilterCallback {
        fun onFilterDialogClearAllClicked(filterItems: List<FilterObject.FilterItem>?)
    }

    var filterContainer: FilterObject.FilterContainer? = null
    var modelId: String? = null
    var filterProvider: FilterProvider? = null
    var filterCallback: FilterCallback? = null

    /** A section with nothing to reset (no options) has no "clear all". */
    fun isResetAllowed(): Boolean = !filterContainer?.filterItemList.isNullOrEmpty()

    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        Jumbo.trackEvent(
            "dining_search", "filter_sheet_action",
            JSONObject().put("action", action.name).put("model_id", filterContainer?.modelID ?: modelId ?: "")
        )
    }

    /** The slider of a range section (more than two options). */
    var rangeBar: FilterRangeBar? = null

    /** The typeface of the slider's labels. */
    var typeface: Typeface? = null

    /** The option chosen on the slider. */
    var selectedItem: FilterObject.FilterItem? = null

    var titleView: TextView? = null

    /** Shows the chosen option's label with a trailing " +". */
    var selectedTextView: TextView? = null

    var resetView: View? = null

    /** The range slider's row, and its chosen start and end ticks (from 1; 0 until chosen). */
    var rangeContainer: View? = null
    var selectedStartIndex: Int? = 0
    var selectedEndIndex: Int? = 0

    /**
     * The range's text: the labels of item [selectedStartIndex] - 1 and item [endIndex] of [items]
     * (the first [size]) as "start - end", or the one label when both are the same item.
     */
    fun getRangeText(endIndex: Int, size: Int, items: List<FilterObject.FilterItem>?): String {
        val last = minOf(size, items?.size ?: 0) - 1
        if (last < 0) return ""
        val end = endIndex.coerceIn(0, last)
        val start = ((selectedStartIndex ?: 1) - 1).coerceIn(0, end)
        val endText = items?.get(end)?.textData?.text ?: ""
        return if (start == end) endText else (items?.get(start)?.textData?.text ?: "") + " - " + endText
    }

    /** The sheet's content, its list and its footer, once it shows them. */
    var contentView: View? = null
    var recyclerView: RecyclerView? = null
    var footerLayout: View? = null
    var containerLayout: LinearLayout? = null

    /** The height the sheet may take at most. */
    var dialogHeight: Int = 0

    interface FilterInteraction {
        fun onApplyClicked()
    }

    var filterInteraction: FilterInteraction? = null

    companion object DiningFilterCompanion {
        @JvmField
        val COMPANION: DiningFilterCompanion = this
    }
}
