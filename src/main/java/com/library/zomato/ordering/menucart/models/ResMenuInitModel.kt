package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What the restaurant page is opened with: the restaurant, which [Flow] (menu, dining page or
 * reviews) and the query params of the link that opened it.
 */
data class ResMenuInitModel(
    val resId: Int,
    val flow: Flow,
    val queryParams: String? = null
) : Serializable {

    enum class Flow {
        MENU,
        DINING,
        REVIEW
    }
}
