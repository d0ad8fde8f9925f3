package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Replaces the snippet whose id is [id] (or, without one, the layout id of [data]) by the snippet
 * in [data]. Without [data], the view that fired the action fills [rvItemData] with its own item.
 */
data class UpdateSnippetActionData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("data")
    val data: SnippetResponseData? = null,
    @Expose
    @SerializedName("update_animation")
    val updateAnimation: UpdateAnimationData? = null,
    var rvItemData: UniversalRvData? = null
) : ActionData, Serializable
