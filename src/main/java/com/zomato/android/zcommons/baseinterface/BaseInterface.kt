package com.zomato.android.zcommons.baseinterface

/** A page whose views are set up in one place, after its layout is in. */
interface BaseInterface {
    fun bindViews() {}
}
