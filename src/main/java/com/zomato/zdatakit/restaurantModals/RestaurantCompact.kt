package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer
import java.io.Serializable

/**
 * A restaurant as lists, bookmarks and order summaries show it: [id] opens its page; its name,
 * address and phone ("number:extension"), the provider its table bookings go through, and the
 * button that downloads its bill.
 */
class RestaurantCompact(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("phone") var phone: String? = null,
    @Expose @SerializedName("mezzo_provider") var mezzoProvider: String? = null,
    @Expose @SerializedName("download_button") var downloadButtonData: ButtonData? = null
) : Serializable {
    /** The food-safety licence footer of the restaurant (its number, logo and a button). */
    @Expose @SerializedName("fssai_details") var fssaiDetails: Footer? = null
}
