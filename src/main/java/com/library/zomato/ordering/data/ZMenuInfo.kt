package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/** The menu response of a restaurant: its tabs and how the menu page is set up. */
open class ZMenuInfo : Serializable {
    @SerializedName("menus") @Expose var menus: ArrayList<ZMenuTab>? = null
    /** Currency affix ("prefix"/"suffix") of the prices. */
    @SerializedName("affix") @Expose var affix: String? = null
    @SerializedName("blocker_items") @Expose var blockerItems: List<BlockerItemData>? = null
    @SerializedName("menu_color_config") @Expose var menuColorConfig: MenuColorConfig? = null
    @SerializedName("menu_config") @Expose var menuConfig: MenuConfig? = null
    @SerializedName("hide_promo_button_on_menu") @Expose var hidePromoButtonOnMenu: Boolean? = null

    fun shouldHidePromoButtonOnMenu(): Boolean = hidePromoButtonOnMenu == true

    /** Whether the menu puts a row above its filters (the list leaves room for it). */
    @SerializedName("populate_above_filter") @Expose var populateAboveFilter: Boolean? = null

    /** The menu's tabs ([menus]). */
    val menuTabs: ArrayList<ZMenuTab>?
        get() = menus
}
