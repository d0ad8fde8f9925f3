package com.zomato.commons.helpers

/** Null-safe string checks. */
object Strings {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun nonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun getNonNullString(text: String?): String = nonNullString(text)
}

/** The name some screens give [Strings]. */
typealias StringUtils = Strings
