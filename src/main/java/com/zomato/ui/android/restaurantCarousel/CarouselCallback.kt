package com.zomato.ui.android.restaurantCarousel

/** The host of a restaurant photo carousel, as the app hands it to the carousel's view model. */
interface CarouselCallback : CarouselActionListener
