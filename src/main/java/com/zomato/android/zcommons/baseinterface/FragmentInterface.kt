package com.zomato.android.zcommons.baseinterface

/** A page that names itself (for tracking and logs). */
interface FragmentInterface {
    fun getPageName(): String
}
