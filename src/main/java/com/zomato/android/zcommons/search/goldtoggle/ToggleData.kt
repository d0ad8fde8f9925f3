package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold mode toggle: its [title], whether it starts on, the action a switch runs, and the sub
 * tabs (page types) it shows on.
 */
class ToggleData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("sub_tab_visibility_list") @Expose var subTabVisibilityList: List<String>? = null
) : Serializable
