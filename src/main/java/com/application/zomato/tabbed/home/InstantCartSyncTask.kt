package com.application.zomato.tabbed.home

/** Syncs the instant cart (posted on its handler when the home screen pauses). */
class InstantCartSyncTask : Runnable {
    override fun run() {
        InstantCartManagerImpl.sync()
    }
}
