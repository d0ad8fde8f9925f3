package com.zomato.android.zcommons.baseinterface

/** A list page told when its list came back empty, with the text it shows then. */
interface BaseListener {
    fun onEmptyCallback() {}
    fun getEmptyText(): String = ""
}
