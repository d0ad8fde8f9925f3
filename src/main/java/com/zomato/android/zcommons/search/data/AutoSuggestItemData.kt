package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One suggestion of the search's auto-suggest list: its title, the action a tap runs (a deeplink
 * whose url is the query), the actions offered beside it, the recent search it repeats, a line
 * under its title and a button on its right.
 */
data class AutoSuggestItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("recent_search_data") @Expose val recentSearchData: TextData? = null,
    @SerializedName("subtext") @Expose val subText: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : UniversalRvData, Serializable
