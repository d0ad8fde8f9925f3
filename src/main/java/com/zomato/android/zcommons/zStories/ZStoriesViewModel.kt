package com.zomato.android.zcommons.zStories

import androidx.lifecycle.ViewModel

/**
 * The stories page's view model. Only its companion is written: the shared observers read it before forwarding; the
 * model itself is in no file of the first commit.
 */
class ZStoriesViewModel : ViewModel() {

    companion object {
        /** The state the stories start in, before any story has loaded. */
        const val INIT_STATE = 0
    }
}
