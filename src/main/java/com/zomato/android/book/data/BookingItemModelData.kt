package com.zomato.android.book.data

import java.io.Serializable

/** A table-booking entry a restaurant page hands to its host to open (RestaurantPageActions.openBooking). */
class BookingItemModelData : Serializable
