package com.zomato.android.zcommons.zStories

import androidx.lifecycle.ViewModel

/** The view model of the stories page; its companion is what the shared observers read before forwarding. */
class ZStoriesViewModel : ViewModel() {

    companion object {
        /** The state the stories start in, before any story has loaded. */
        const val INIT_STATE = 0
    }
}
