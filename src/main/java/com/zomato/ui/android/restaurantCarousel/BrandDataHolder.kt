package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

/** The brand shown over a restaurant's photo carousel: its name and logo. */
data class BrandDataHolder(
    val brandName: String? = null,
    val brandLogo: String? = null
) : Serializable
