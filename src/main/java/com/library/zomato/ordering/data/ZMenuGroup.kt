package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A group of options of a dish (e.g. "Choose your size"): between [min] and [max] of its
 * [items] are picked.
 */
open class ZMenuGroup : Serializable {
    @SerializedName("id") @Expose var id: String = ""
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("min") @Expose var min: Int = 0
    @SerializedName("max") @Expose var max: Int = 0
    @SerializedName("items") @Expose var items: ArrayList<ZMenuItem> = ArrayList()
}
