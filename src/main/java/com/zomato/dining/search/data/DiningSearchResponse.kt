package com.zomato.dining.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One page of dining search results as the server answers it: the result snippets, paging
 * ([hasMore], [postbackParams]), and the page's chrome (header icons, search bar, billboard, gold
 * toggle, banner, tab header, colours).
 */
data class DiningSearchResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("search_id") @Expose val searchID: String? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("header") @Expose val header: AutoSuggestionStateProviderData? = null,
    @SerializedName("search_bar") @Expose val searchBar: SearchBarData? = null,
    @SerializedName("billboard") @Expose val billboard: BillboardInfo? = null,
    @SerializedName("gold_toggle") @Expose val goldToggle: ToggleData? = null,
    @SerializedName("banner_snippet") @Expose val bannerSnippet: SnippetResponseData? = null,
    @SerializedName("banner_header_snippet") @Expose val bannerHeaderSnippet: SnippetResponseData? = null,
    @SerializedName("sticky_snippet_below_search_bar") @Expose val stickySnippetBelowSearchBar: SnippetResponseData? = null,
    @SerializedName("tab_header_snippets") @Expose val tabHeaderSnippets: List<SnippetResponseData>? = null,
    @SerializedName("item_to_add_with_delay") @Expose val itemToAddWithDelay: SnippetResponseData? = null,
    @SerializedName("z_stories") @Expose val zStories: ZStoriesPiggybackWrapper? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("filter_info") @Expose val filterInfo: DiningSearchFilterInfo? = null,
    @SerializedName("refresh_error_config") @Expose val refreshErrorConfig: RefreshErrorConfig? = null,
    @SerializedName("enable_auto_complete") @Expose val enableAutoComplete: Boolean? = null,
    @SerializedName("search_piggyback_data") @Expose val searchPiggybackData: HashMap<String, String>? = null,
    @SerializedName("hide_search_icon") @Expose val hideSearchIcon: Boolean? = null,
    @SerializedName("add_dummy_bottom_space") @Expose val addDummyBottomSpace: Boolean? = null,
    @SerializedName("show_elevation") @Expose val showElevation: Boolean? = null,
    @SerializedName("hide_gradient") @Expose val hideGradient: Boolean? = null,
    @SerializedName("show_footer") @Expose val showFooter: Boolean? = null,
    @SerializedName("hide_rail_on_scroll_down") @Expose val hideRailOnScrollDown: Boolean? = null,
    @SerializedName("dont_propagate_filters") @Expose val dontPropagateFilters: Boolean? = null
) : Serializable

/** How the page reloads after a filter change: only the rows below the filter rail, or all. */
data class DiningSearchFilterInfo(
    @SerializedName("reload_data_below_filter_rail") @Expose val reloadDataBelowFilterRail: Boolean? = null
) : Serializable

/** The message and retry button shown in the list when refreshing a tab fails. */
data class RefreshErrorConfig(
    @SerializedName("message") @Expose val message: TextData? = null,
    @SerializedName("retry_button") @Expose val retryButton: ButtonData? = null
) : Serializable

/**
 * The billboard above the results: an image, animation ([image]'s animationData) or [media]
 * video, with a title band and an optional overlay at its bottom.
 */
data class BillboardInfo(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("overlay_data") @Expose val overlayData: BillboardOverlayData? = null
) : Serializable

/** The overlay drawn on the billboard: an image, a title and a subtitle at [alignment]. */
data class BillboardOverlayData(
    @SerializedName("bottom_start_image") @Expose val bottomStartImage: ImageData? = null,
    @SerializedName("bottom_start_title") @Expose val bottomStartTitle: TextData? = null,
    @SerializedName("bottom_start_subtitle1") @Expose val bottomStartSubtitle1: TextData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null
) : Serializable
