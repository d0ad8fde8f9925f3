package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A section of the menu (e.g. "Starters") with its dishes. */
open class ZMenuCategory : Serializable {
    @SerializedName("id") @Expose var id: String = ""
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("items") @Expose var items: ArrayList<ZMenuItem> = ArrayList()
}
