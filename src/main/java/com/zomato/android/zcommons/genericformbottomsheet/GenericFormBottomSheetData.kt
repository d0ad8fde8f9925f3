/*
 * Describes the content of a form bottom sheet as a Gson-mapped model: a header, a list of snippet
 * items, bottom buttons, API call data, colors and flags for sheet behavior. It also nests a
 * result type for form submission. Every field is nullable and defaults to null, so a missing JSON
 * key leaves null instead of failing. parentData lets one sheet's data point to another instance
 * of the same type.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable
import java.util.ArrayList

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use so that keys absent from the JSON keep their null defaults. The
 * alternate names mean "header_data" is read like "header" and "items" like "results", while
 * serialization writes only the primary name. parentData has no SerializedName, so under Gson's
 * default naming its key is the field name itself.
 */
data class GenericFormBottomSheetData(
    @SerializedName(
        value = "header",
        alternate = ["header_data"],
    ) @Expose val header: Header? = null,
    @SerializedName(
        value = "results",
        alternate = ["items"]
    ) @Expose var items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2") @Expose var bottomButton2: ButtonData? = null,
    @SerializedName("page_id") @Expose val pageId: String? = null,
    @SerializedName("should_show_overlay_cross") @Expose val shouldShowOverlayCross: Boolean? = null,
    @SerializedName("show_snippet_as_sections") @Expose val showSnippetAsSections: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("dismiss_action") @Expose val dismissAction: ActionItemData? = null,
    @Expose var parentData: GenericFormBottomSheetData? = null,
    @SerializedName("tab_data") @Expose val tabData: SearchTabData? = null,
    @SerializedName("bottom_sticky_snippet") @Expose val bottomStickySnippetData: BottomStickySnippetData? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("buttons_container_bg_color") @Expose var bottomContainerBgColor: ColorData? =
        null,
    @SerializedName("horizontal_bottom_buttons") @Expose val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,
    @SerializedName("should_check_sheet_validity") @Expose val shouldCheckSheetValidity: Boolean? = null,
    @SerializedName("bottom_sheet_height_anchor") @Expose val heightAnchor: Float? = null,
    @SerializedName("should_dismiss_on_swipe") @Expose val shouldDismissOnSwipe: Boolean? = null
) : BaseTrackingData() {
    // Holds the sheet's top title row, and implements Serializable so a Header can be stored or
    // passed on its own.
    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable

    // Carries the outcome of submitting the form as separate success and failure actions, with
    // both a single success action and a list of success actions allowed. It inherits the fields
    // of BaseResponse.
    data class SubmitResponseData(
        @SerializedName("success_action_list") @Expose val successActionList: List<ActionItemData>? = null,
        @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
        @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null,
    ) : BaseResponse()
}
