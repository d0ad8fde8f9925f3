package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.databinding.FragmentZStoryType4Binding
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView

/**
 * A story page of type 4: a top container, more/share icons and a bottom button over a
 * background; the overlay fades over [animationDuration] when the story comes in.
 */
class ZStoryFragmentType4 : Fragment() {

    var storyData: ZStoryType4Data? = null
    val trackingData: ZStoryType4Data? get() = storyData

    var binding: FragmentZStoryType4Binding? = null
    var animator: ValueAnimator? = null
    var animationDuration = 300L
    var isAnimating = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentZStoryType4Binding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The loader's spin, started when the story's progress is set up. */
    var spinView: ValueAnimator? = null

    /** Follows the story's progress: the story counts as animating until its progress is full. */
    class StoryProgressListener(private val fragment: ZStoryFragmentType4) : ZProgressView.ZProgressChangeListener {
        override fun onProgressChanged(progress: Float) {
            fragment.isAnimating = progress < 1f
        }
    }

    /** The story's video, when it has one. */
    var videoViewModel: ZStoryVideoVM? = null
}
