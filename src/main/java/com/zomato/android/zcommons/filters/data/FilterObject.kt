package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The search filters a page offers, as the server sends them: sections ([FilterContainer]) of
 * options ([FilterItem]) the user turns on and off.
 */
class FilterObject(
    @SerializedName("filter_sections") @Expose var filterContainers: ArrayList<FilterContainer>? = null
) : Serializable {

    /** One filter section (a list, a range bar...) and its options. */
    class FilterContainer(
        @SerializedName("id") @Expose var id: String? = null,
        @SerializedName("model_id") @Expose var modelID: String? = null,
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("list_type") @Expose var listType: String? = null,
        @SerializedName("top_label") @Expose var topLabel: String? = null,
        @SerializedName("bottom_label") @Expose var bottomLabel: String? = null,
        @SerializedName("filter_items") @Expose var filterItemList: ArrayList<FilterItem>? = null
    ) : Serializable {
        /** The section's title under the name the filter sheet reads it. */
        val textData: TextData?
            get() = title
    }

    /** One option of a section. */
    class FilterItem(
        @SerializedName("key") @Expose var key: String? = null,
        @SerializedName("filter_id") @Expose var filterID: String? = null,
        @SerializedName("model_id") @Expose var modelID: String? = null,
        @SerializedName("parent_model_id") @Expose var parentModelID: String? = null,
        @SerializedName("parent_id") @Expose var parentId: String? = null,
        @SerializedName("text") @Expose var textData: TextData? = null,
        @SerializedName("active_color") @Expose var activeColorData: ColorData? = null,
        @SerializedName("is_applied") @Expose var isApplied: Boolean = false,
        @SerializedName("is_selected") @Expose var isSelected: Boolean = false,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
        @SerializedName("title_append_config") @Expose var filterTitleAppendConfig: FilterTitleAppendConfig? = null
    ) : BaseTrackingData(), Serializable {

        /** [isApplied], under the name the filter rows set it by. */
        var applied: Boolean
            @JvmName("getAppliedState")
            get() = isApplied
            @JvmName("setAppliedState")
            set(value) {
                isApplied = value
            }
    }

    /** How a filter pill's title shows how many options are applied under it. */
    class FilterTitleAppendConfig(
        @SerializedName("should_append_count") @Expose var shouldAppendCountInTitle: Boolean? = null,
        @SerializedName("title") @Expose var title: TextData? = null
    ) : Serializable

    /** State of a filter button: a plain button, or a toggle that flips [isApplied] on each tap. */
    class FilterButtonState(
        @SerializedName("modal_key") @Expose var modalKey: String? = null,
        @SerializedName("is_toggle_button") @Expose var isToggleButton: Boolean? = null,
        @SerializedName("is_applied") @Expose var isApplied: Boolean? = null,
        @SerializedName("text") @Expose var textData: TextData? = null,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
        @SerializedName("selected_click_action") @Expose var selectedClickAction: ActionItemData? = null,
        @SerializedName("unselected_click_action") @Expose var unselectedClickAction: ActionItemData? = null,
        @SerializedName("tracking_data") @Expose override val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null
    ) : Serializable, com.zomato.ui.atomiclib.uitracking.TrackableItem {
        override val cleverTapTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? get() = null
        override val appsFlyerTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? get() = null
        override val appsEventMetaDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? get() = null
        override val firestoreTrackingList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? get() = null
        override var isTracked: Boolean = false
        override fun disableImpressionTracking(): Boolean = false
        override fun disableClickTracking(): Boolean = false
    }
}
