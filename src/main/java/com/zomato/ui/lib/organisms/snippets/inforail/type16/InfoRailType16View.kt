package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Info rail type 16: a rail of filters, one of them selected; a tapped filter either opens its
 * dropdown or becomes the selected one, and [listener] hears the filter's action with the rail's
 * additional snippets.
 */
class InfoRailType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onInfoRailType16FilterItemClicked(clickAction: ActionItemData?, additionalSnippets: List<SnippetResponseData>?)
    }

    var infoRailData: InfoRailType16Data? = null

    /** The filter last tapped and the one selected before it. */
    var selectedFilter: InfoRailType16Filter? = null
    var previousFilter: InfoRailType16Filter? = null

    /** The view a filter's dropdown opens from. */
    val dropdownAnchor: View = this

    /** Unselects every filter of the rail. */
    fun resetFilters() {
        infoRailData?.filters?.forEach { it.selected = false }
    }

    /** Opens [dropdown]'s options at [anchor] ("right": at its end); a picked option becomes the selected one. */
    fun showRadioDropdown(dropdown: ZDropdownLayoutData?, anchor: View, gravity: String) {
        val options = dropdown?.options ?: return
        val popup = PopupMenu(context, anchor, if (gravity == "right") Gravity.END else Gravity.START)
        options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option.title?.text) }
        popup.setOnMenuItemClickListener { item ->
            dropdown.selectedId = options[item.itemId].id
            true
        }
        popup.show()
    }
}

/** The data of info rail type 16: its filters and the snippets shown with the filtered results. */
data class InfoRailType16Data(
    @Expose @SerializedName("filters") val filters: List<InfoRailType16Filter>? = null,
    @Expose @SerializedName("additional_snippets") val allAdditionalSnippets: List<SnippetResponseData>? = null
) : BaseSnippetData()

/** A filter of info rail type 16: plain, or "dropdown" with its options. */
data class InfoRailType16Filter(
    @Expose @SerializedName("type") val filterType: String? = null,
    @Expose @SerializedName("dropdown") val radioDropdownObject: ZDropdownLayoutData? = null,
    @Expose @SerializedName("selected") var selected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
