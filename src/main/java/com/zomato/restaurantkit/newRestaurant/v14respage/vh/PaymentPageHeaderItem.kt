package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/** Stand-in: the heading row of a page, a title with a subtitle below it. */
class PaymentPageHeaderItem(val title: String? = null, val subtitle: String? = null)
