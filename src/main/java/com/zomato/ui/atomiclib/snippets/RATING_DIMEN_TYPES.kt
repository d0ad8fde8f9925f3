package com.zomato.ui.atomiclib.snippets

/** The sizes a rating tag is drawn at, by the place that shows it. */
enum class RATING_DIMEN_TYPES(val textSizeSp: Float) {
    SMALL_TAG(11f),
    CRYSTAL_SNIPPET(12f),
    BIG_TAG(16f),
}
