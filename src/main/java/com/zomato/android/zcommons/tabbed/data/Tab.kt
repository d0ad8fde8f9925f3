package com.zomato.android.zcommons.tabbed.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabExtraData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A tab of the home screen as the server sends it: its title in the bottom bar, the theme its
 * colours come from, a tooltip to point at it, and its pages ([subtabs], or a tab snippet whose
 * items are the pages in [subTabsV2]).
 */
class Tab(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("track_id") @Expose var trackId: String? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("theme_id") @Expose var themeId: String? = null,
    @SerializedName("tooltip") @Expose var tooltip: ZTooltipDataContainer? = null,
    @SerializedName("subtabs") @Expose var subtabs: List<SubTab>? = null,
    @SerializedName("subtabs_v2") @Expose var subTabsV2: SubTabsV2? = null,
    /** The badge over the tab's title in the bottom bar. */
    @SerializedName("badge_text") @Expose var badgeText: TextData? = null,
    /** Whether the sub tabs stick to the top while the tab's header scrolls away. */
    @SerializedName("sub_tab_config") @Expose var subTabConfig: TabConfig? = null
) : Serializable {
    /** The tab this is, from its id. */
    val tabEnum: TabEnum
        get() = TabEnum.from(id)

    /** A page of a tab: the page type its fragment is built for, and what that page loads. */
    class SubTab(
        @SerializedName("page_type") @Expose var pageType: String? = null,
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("sub_tab_params") @Expose override var subTabParams: String? = null,
        @SerializedName("search_post_body_params") @Expose override var searchPostBodyParams: String? = null,
        @SerializedName("api_data") @Expose override var apiData: ApiCallActionData? = null,
        @SerializedName("extra_data") @Expose override var extraData: SubTabExtraData? = null,
        @SerializedName("snippets") @Expose override var snippets: List<SnippetResponseData>? = null,
        @SerializedName("page_image") @Expose override var pageImage: ImageData? = null,
        @SerializedName("query_params") @Expose override var queryParams: String? = null
    ) : SubTabProvider, Serializable {
        override val pageTypeEnum: PageTypeEnum
            get() = PageTypeEnum.fromPageType(pageType)
    }

    /** The pages of a tab as a tab snippet: [data] is the snippet's data parsed for its [type]. */
    @JsonAdapter(SubTabsV2.Deserializer::class)
    class SubTabsV2(val type: String?, val data: Any?) : Serializable {
        class Deserializer : JsonDeserializer<SubTabsV2> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): SubTabsV2? {
                val snippet = context.deserialize<SnippetResponseData?>(json, SnippetResponseData::class.java) ?: return null
                return SubTabsV2(snippet.type, snippet.snippetData)
            }
        }
    }
}
