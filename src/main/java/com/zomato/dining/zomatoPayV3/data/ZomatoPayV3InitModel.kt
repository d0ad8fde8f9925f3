package com.zomato.dining.zomatoPayV3.data

import java.io.Serializable

/** What the pay-at-restaurant cart opens with: the parameters the menu cart passes (res_id...). */
data class ZomatoPayV3InitModel(
    val params: HashMap<*, *>? = null
) : Serializable {
    /** Opened for a dining package (its "flow_type" parameter), whose cart is saved as the packages cart. */
    fun isDiningPackages(): Boolean = params?.get(FLOW_TYPE) == FLOW_TYPE_DINING_PACKAGES

    companion object {
        const val FLOW_TYPE = "flow_type"
        const val FLOW_TYPE_DINING_PACKAGES = "dining_packages"
    }
}
