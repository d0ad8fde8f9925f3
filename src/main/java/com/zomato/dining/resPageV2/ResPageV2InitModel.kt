package com.zomato.dining.resPageV2

import java.io.Serializable

/**
 * What [ResPageV2Activity] opens with (extra "init_model"): the restaurant whose page is shown and
 * any further query parameters the page request carries.
 */
data class ResPageV2InitModel(
    val resId: String? = null,
    val queryParams: HashMap<String, String>? = null
) : Serializable
