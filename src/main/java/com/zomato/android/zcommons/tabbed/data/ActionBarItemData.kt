package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An item of a page's action bar (a row of the side menu, a bookmark action...): its title and what a tap does. */
class ActionBarItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/** A bar of action items shown as one row of a page. */
class ActionItemsBarData(
    @Expose @SerializedName("items") val actionItemsData: List<ActionBarItemData>? = null
) : UniversalRvData, Serializable

/** The header of a tab's page: its title, the buttons on its right, its icon on the left and its colour. */
class NavigationHeaderData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ButtonData>? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null
) : Serializable
