package com.zomato.android.zcommons.nocontentview

/** Look of a no-content view: the plain empty look, or the error look. */
enum class NoContentViewStyles {
    DEFAULT,
    ERROR
}
