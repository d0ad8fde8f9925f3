package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The stories of the menu, played one after another; a tap pauses or resumes the story. */
class MenuStoriesFragment : Fragment() {

    var isStoryPaused: Boolean = false
        private set

    /** [resume] true plays the paused story on; false pauses it. */
    fun onStoryTapped(resume: Boolean) {
        isStoryPaused = !resume
    }
}
