package com.zomato.zdatakit.interfaces

/** Told that the home page is to be refreshed; [data] is whatever the caller hands on. */
interface ZDataListener {
    fun refreshHome(data: Any?)
}
