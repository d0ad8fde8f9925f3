package com.zomato.dining.zomatoPayV3.data

import java.io.Serializable

/** What the pay-at-restaurant cart opens with: the parameters the menu cart passes (res_id...). */
data class ZomatoPayV3InitModel(
    val params: HashMap<*, *>? = null
) : Serializable
