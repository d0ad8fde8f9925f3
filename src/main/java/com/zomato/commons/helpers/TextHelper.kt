package com.zomato.commons.helpers

object TextHelper {

    /** [value] as text; "" for null. */
    @JvmStatic
    fun asString(value: Any?): String = value?.toString() ?: ""
}
