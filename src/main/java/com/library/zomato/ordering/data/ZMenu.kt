package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One menu of a restaurant (e.g. "Delivery", "Breakfast") made of categories. */
open class ZMenu : Serializable {
    @SerializedName("id") @Expose var id: String = ""
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("categories") @Expose var categories: ArrayList<ZMenuCategory> = ArrayList()
}
