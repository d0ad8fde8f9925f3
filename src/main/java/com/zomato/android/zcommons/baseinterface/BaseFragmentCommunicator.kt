package com.zomato.android.zcommons.baseinterface

/** A page that decides whether the aero bar shows over it, and shows it. */
interface BaseFragmentCommunicator {
    fun shouldShowAerobarInFragment(): Boolean = true
    fun showAerobar() {}
}
