package com.library.zomato.ordering.data

/** A calculate-cart answer, with the source that asked for it. */
class CalculateCart(val calculateCartSource: String? = null)
