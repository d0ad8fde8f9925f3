package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** The callbacks of the menu page's cart; the page makes them with itself when it is created. */
class ResMenuCartCallbacks(private val activity: MenuCartActivity)
