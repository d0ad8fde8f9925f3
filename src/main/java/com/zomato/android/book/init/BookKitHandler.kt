package com.zomato.android.book.init

/** State of the table-booking kit shared by its screens. */
object BookKitHandler {
    /** Where the booking flow at hand was entered from ("deepLink", ...). */
    @JvmField
    var source: String? = null
}
