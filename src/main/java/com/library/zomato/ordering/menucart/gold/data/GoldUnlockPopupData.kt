package com.library.zomato.ordering.menucart.gold.data

/** The popup the menu shows when gold unlocks an offer (MenuViewModel.unlockPopupLiveData). */
class GoldUnlockPopupData
