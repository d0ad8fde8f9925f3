package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabExtraData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One tab of tab snippet type 5: title, image and the sub tab page it opens.
 */
data class TabSnippetItemDataType5(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    val tabClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("tab_data")
    override val tabData: TabData? = null,
    @Expose
    @SerializedName("page_type")
    val pageType: String? = null,
    @Expose
    @SerializedName("sub_tab_params")
    override val subTabParams: String? = null,
    @Expose
    @SerializedName("search_post_body_params")
    override val searchPostBodyParams: String? = null,
    @Expose
    @SerializedName("api_data")
    override val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("extra_data")
    override val extraData: SubTabExtraData? = null,
    @Expose
    @SerializedName("snippets")
    override val snippets: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("page_image")
    override val pageImage: ImageData? = null,
    @Expose
    @SerializedName("query_params")
    override val queryParams: String? = null
) : HomeTabSnippetItem, Serializable {

    override var curatedChildRvItems: MutableList<UniversalRvData>? = null

    override val pageTypeEnum: PageTypeEnum
        get() = PageTypeEnum.fromPageType(pageType)

    override fun getClickAction(): ActionItemData? = tabClickAction
}
