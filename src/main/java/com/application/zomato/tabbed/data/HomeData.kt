package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/**
 * The home screen's data as the server sends it for the user's location: the bottom tabs, the
 * location it was computed for, and the page-wide settings the home screen applies.
 */
class HomeData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("tabs") val tabs: List<Tab>? = null,
    @Expose @SerializedName("selected_tab_id") val selectedTabId: String? = null,
    @Expose @SerializedName("location") val location: ZomatoLocation? = null,
    /** Message of the voice search button per screen ("location", "menu", "search"). */
    @Expose @SerializedName("voice_button_config") val voiceButtonConfig: Map<String, TextData>? = null,
    @Expose @SerializedName("show_lang_options") val showLangOptions: Boolean? = null,
    @Expose @SerializedName("blocker_items") val blockerItems: List<BlockerItemData>? = null,
    @Expose @SerializedName("selected_title_font") val selectedTitleFont: TextSizeData? = null,
    @Expose @SerializedName("unselected_title_font") val unselectedTitleFont: TextSizeData? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("header_config") val headerConfig: HomeHeaderConfig? = null,
    /** The header of the home tabs (location, search bar, profile image). */
    @Expose @SerializedName("search_snippet_header") val searchSnippetHeaderData: SearchSnippetHeaderData? = null,
    /** Colour themes of the bottom bar, by the id a tab names in its theme_id. */
    @Expose @SerializedName("tab_themes") val tabThemes: List<TabTheme>? = null,
    /** With a failed answer: the title and subtitle of the set-location screen shown instead. */
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subTitle: String? = null,
    /** Search's deep links by page ("delivery"...). */
    @Expose @SerializedName("search_deeplinks") val searchDeeplinks: Map<String, String>? = null,
    @Expose @SerializedName("clear_image_memory_cache") val clearImageMemoryCache: Boolean? = null,
    @Expose @SerializedName("disable_avif_headers") val disableAvifHeaders: Boolean? = null,
    @Expose @SerializedName("red_data") val redData: com.zomato.android.zcommons.tabbed.data.RedData? = null
) : Serializable {

    /** True when the server could not build the home screen for the request. */
    val isFailed: Boolean
        get() = status == "failed"
}
