package com.library.zomato.ordering.menucart.rv.data

/** What the menu's floating button shows (MenuViewModel.fabDataLiveData). */
class MenuFabData
