package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment

/**
 * A story page of type 1. The story runs while [progressAnimator] runs; a tap pauses it for good
 * ([isPausedByUser], [interacted]).
 */
class ZStoryFragmentType1 : Fragment() {

    var progressAnimator: ValueAnimator? = null
    val animator: ValueAnimator? get() = progressAnimator

    var isPlaying = false
    var isAnimating = false
    var isPausedByUser = false
    var interacted = false
}
