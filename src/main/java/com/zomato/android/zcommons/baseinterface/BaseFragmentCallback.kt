package com.zomato.android.zcommons.baseinterface

/** A page that sets the status bar for itself when it shows. */
interface BaseFragmentCallback {
    fun setupStatusBar() {}
}
