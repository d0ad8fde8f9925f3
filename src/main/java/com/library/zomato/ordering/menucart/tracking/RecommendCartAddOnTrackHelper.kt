package com.library.zomato.ordering.menucart.tracking

/** Tracks the add-on recommendations the menu's repo shows (MenuRepo.addOnTracker). */
class RecommendCartAddOnTrackHelper
