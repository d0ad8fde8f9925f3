package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselViewModel

/** The carousel layout's click target for [viewModel]'s arrows and "see all". */
class PhotoCarouselClickHandler(@JvmField val viewModel: RestaurantCarouselViewModel)
