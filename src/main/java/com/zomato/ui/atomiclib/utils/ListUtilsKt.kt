package com.zomato.ui.atomiclib.utils

/** Index access by the name callers give the list helpers' file class. */
object ListUtilsKt {

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
