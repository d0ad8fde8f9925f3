package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The header of a search page: its icons (left and right, in order), colours and what a tap on it does. */
class AutoSuggestionStateProviderData(
    @SerializedName("right_icons") @Expose var rightIcons: ArrayList<NavigationIconData>? = null,
    @SerializedName("left_icon") @Expose var leftIcon: NavigationIconData? = null,
    @SerializedName("text_color") @Expose var textColor: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
) : Serializable
