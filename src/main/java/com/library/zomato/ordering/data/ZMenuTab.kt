package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of the menu page and the menus it shows. */
open class ZMenuTab : Serializable {
    @SerializedName("id") @Expose var id: String = ""
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("menus") @Expose var menus: ArrayList<ZMenu> = ArrayList()
}
