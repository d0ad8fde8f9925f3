package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A tag a restaurant's reviews can be filtered by. */
open class ReviewTag : Serializable
