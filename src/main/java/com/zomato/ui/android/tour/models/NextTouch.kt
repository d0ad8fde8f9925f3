package com.zomato.ui.android.tour.models

/** What moved a tour on from its current step. */
enum class NextTouch {
    /** The step's own button. */
    BUTTON,
}
