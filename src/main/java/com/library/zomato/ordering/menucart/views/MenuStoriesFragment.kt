package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.MenuStoriesData

/** The stories of the menu, played one after another; a tap pauses or resumes the story. */
class MenuStoriesFragment : Fragment() {

    var isStoryPaused: Boolean = false
        private set

    /** The animation of the story's progress, started again when the story resumes. */
    var storiesAnimator: Animator? = null

    /** The story view moved up at the end of the stories; set by nothing yet. */
    var animatedView: View? = null

    /** True once [animatedView] has been moved out. */
    var isAnimatedOut: Boolean = false

    /** [resume] true plays the paused story on; false pauses it. */
    fun onStoryTapped(resume: Boolean) {
        isStoryPaused = !resume
        if (resume) storiesAnimator?.resume() else storiesAnimator?.pause()
    }

    /** Closes the stories: the fragment leaves its screen. */
    fun closeStories() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val KEY_DATA = "menu_stories_data"

        /** The stories of [data]. */
        @JvmStatic
        fun newInstance(data: MenuStoriesData?): MenuStoriesFragment =
            MenuStoriesFragment().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }
}
