package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Content of the generic bottom sheet ("open_generic_bottom_sheet" action): either the snippets in
 * [items], or [apiData] to fetch them from; a header, an optional top image or header Lottie, and
 * the sheet's look.
 */
data class GenericBottomSheetData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("header")
    val header: Header? = null,
    @Expose
    @SerializedName("items")
    val items: ArrayList<SnippetResponseData>? = null,
    @Expose
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("top_bg_image")
    val topBgImage: ImageData? = null,
    @Expose
    @SerializedName("header_lottie")
    val headerLottie: ImageData? = null,
    @Expose
    @SerializedName("use_dark_background")
    val useDarkBackground: Boolean? = null,
    @Expose
    @SerializedName("should_show_overlay_cross")
    val shouldShowOverlayCross: Boolean? = null,
    @Expose
    @SerializedName("should_show_header_separator")
    val shouldShowHeaderSeparator: Boolean? = null,
    @Expose
    @SerializedName("should_hide_header_separator")
    val shouldHideHeaderSeparator: Boolean? = null,
    @Expose
    @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    val pageBgColor: ColorData? = null,
    @Expose
    @SerializedName("header_elevation")
    val headerElevation: Int? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button_2")
    val bottomButton2: ButtonData? = null,
    @Expose
    @SerializedName("horizontal_bottom_buttons")
    val horizontalBottomButtons: HorizontalBottomButtons? = null,
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,
    @Expose
    @SerializedName("bottom_text_1")
    val bottomText1: TextData? = null,
    @Expose
    @SerializedName("snackbar")
    val snackBarData: SnackBarData? = null,
    @Expose
    @SerializedName("config")
    val bottomSheetConfig: BottomSheetConfigData? = null,
    @Expose
    @SerializedName("height_ratio")
    val heightRatio: Double? = null,
    @Expose
    @SerializedName("is_transparent_bg_through_out")
    val isTransparentBgThroughOut: Boolean? = null
) : BaseTrackingData(), ActionData, Serializable {

    /** The sheet's header: the title shows it, a subtitle alone does not. */
    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable

    /** Two buttons side by side; the left one takes [proportionateWidth] of the row (half without). */
    data class HorizontalBottomButtons(
        @Expose
        @SerializedName("left_button")
        val leftButtonData: ButtonData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,
        @Expose
        @SerializedName("proportionate_width")
        val proportionateWidth: Float? = null
    ) : Serializable

    /**
     * Padding of the list, in dp; whether the sheet is see-through; the look of the bottom button
     * container.
     */
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("start_padding")
        val startPadding: Int? = null,
        @Expose
        @SerializedName("top_padding")
        val topPadding: Int? = null,
        @Expose
        @SerializedName("end_padding")
        val endPadding: Int? = null,
        @Expose
        @SerializedName("bottom_padding")
        val bottomPadding: Int? = null,
        @Expose
        @SerializedName("is_transparent")
        val isTransparent: Boolean? = null,
        @Expose
        @SerializedName("bottom_container")
        val bottomContainerData: BottomContainerData? = null
    ) : Serializable

    /** Background and border (radius in dp) of the bottom button container. */
    data class BottomContainerData(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("border")
        val border: Border? = null
    ) : Serializable

    /** A snackbar the sheet shows. */
    data class SnackBarData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
    ) : Serializable
}
