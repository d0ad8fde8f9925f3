package com.zomato.android.zcommons.baseinterface

/** A page that can load itself again from scratch. */
interface BaseInteraction {
    fun reloadPage() {}
}
