package com.application.zomato.newRestaurant.viewholders

import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton

/** The action buttons the restaurant page's header bar shows. */
class ItemResInfoBarData(val buttons: List<UserActionButton>?)
