package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/** Image text snippet v2 type 47: a top card over a row of cards ([items]) and a button at the bottom. */
class V2ImageTextSnippetDataType47(
    @Expose @SerializedName("top_container") val topContainer: V2ImageTextSnippetDataType2? = null,
    @Expose @SerializedName("items") val items: List<V2ImageTextSnippetDataType2>? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : BaseSnippetData()
