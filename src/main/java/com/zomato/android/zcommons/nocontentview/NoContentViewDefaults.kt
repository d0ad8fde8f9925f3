package com.zomato.android.zcommons.nocontentview

/**
 * What a no-content view takes from its data. DEFAULT: the texts of the data's type;
 * CONFIG: the title, message and button text that the data itself carries.
 */
enum class NoContentViewDefaults {
    DEFAULT,
    CONFIG
}
