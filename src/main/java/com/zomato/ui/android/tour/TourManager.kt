package com.zomato.ui.android.tour

/** Runs a tour on a screen: [spotlightView] is its overlay while it shows. */
class TourManager {
    var spotlightView: SpotlightView? = null
}
