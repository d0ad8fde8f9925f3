package com.library.zomato.ordering.data

import java.io.Serializable

/** The filters a restaurant search opens with ([filters]); [isTableBooking] limits it to table booking. */
class FilterData(val filters: ArrayList<String>) : Serializable {
    var isTableBooking = false
}
