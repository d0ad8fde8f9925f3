package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/** The heading row of a page, a title with a subtitle below it. */
class PaymentPageHeaderItem(val title: String? = null, val subtitle: String? = null)
