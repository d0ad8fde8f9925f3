package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A pill of the ZFE dashboard's pill rail: its title, whether it is the selected one, and its action. */
data class ZFEPillData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
