package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The rail of the user's previous orders on the menu. [itemsAdded] says whether the rail's items
 * stand in the cart; a max limit above 0 caps how many items the rail shows, 0 shows them all.
 */
class PreviousOrderRailRVData(
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null,
    @SerializedName("max_limit") @Expose private var maxLimit: Int = 0
) : UniversalRvData, Serializable {

    var itemsAdded: Boolean = false

    fun setMaxLimit(limit: Int) {
        maxLimit = limit
    }

    fun getMaxLimit(): Int = maxLimit

    fun getVisibleItems(): List<UniversalRvData> {
        val all = items.orEmpty()
        return if (maxLimit > 0) all.take(maxLimit) else all
    }
}
