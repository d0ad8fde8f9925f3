package com.zomato.reviewsFeed.chooserestaurant

/** The tap on a restaurant row of the picker; [itemViewModel] holds the row's restaurant and the picker's listener. */
class ChooseRestaurantInteraction(val itemViewModel: ChooseRestaurantItemViewModel)

class ChooseRestaurantItemViewModel(
    val item: ChooseRestaurantItem,
    val listener: ChooseRestaurantAdapter.AdapterListener?,
)

class ChooseRestaurantItem(val restaurant: RestaurantSuggestion)
