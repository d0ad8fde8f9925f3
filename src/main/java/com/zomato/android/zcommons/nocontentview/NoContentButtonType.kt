package com.zomato.android.zcommons.nocontentview

/** Emphasis of the no-content view's action button. */
enum class NoContentButtonType {
    PRIMARY,
    TERTIARY
}
