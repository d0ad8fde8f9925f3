package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The menu's calls for one dish. */
interface MenuItemApi {

    /** The dish [itemId] of restaurant [resId] with its option groups. */
    @GET("restaurant/menu/item")
    fun getMenuItem(@Query("res_id") resId: Int, @Query("item_id") itemId: String): Call<MenuItemResponse>
}

/** The dish ([item]); a failed [status] comes with a [message]. */
class MenuItemResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("item") @Expose var item: ZMenuItem? = null
}

/** The menu's own list of a restaurant: its tabs, menus, categories and dishes ([ZMenuInfo]). */
interface MenuApi {

    /** The menu of restaurant [resId]. */
    @GET("restaurant/menu")
    fun getMenu(@Query("res_id") resId: Int): Call<MenuResponse>
}

/** The menu ([ZMenuInfo]); a failed [status] comes with a [message]. */
class MenuResponse : com.library.zomato.ordering.data.ZMenuInfo() {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
}
