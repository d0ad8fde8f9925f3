package com.zomato.ui.android.tour.models

/**
 * What moved a tour's spotlight on: the tour's own next/close button.
 */
enum class NextTouch {
    BUTTON
}
