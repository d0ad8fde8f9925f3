package com.library.zomato.ordering.menucart.gold.data

/** The gold element the menu page shows (MenuViewModel.goldElementLiveData). */
class GoldElementData
