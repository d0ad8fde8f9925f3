package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces

/** Base of the page-action contracts a page host implements (RestaurantPageActions extends it). */
interface PageActionsBase
