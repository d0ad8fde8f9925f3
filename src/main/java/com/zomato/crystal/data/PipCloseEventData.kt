package com.zomato.crystal.data

import java.io.Serializable

/** The picture-in-picture tracking window of order [orderId] was closed by the user. */
data class PipCloseEventData(val orderId: String? = null) : Serializable
