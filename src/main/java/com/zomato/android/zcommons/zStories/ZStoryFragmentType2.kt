package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A story page of type 2: content with a header, title, subtitle and a bottom button, all inside
 * [screenshotContainer] so that a "screenshot" action can share a copy of them. The story runs
 * while [progressAnimator] runs; a tap pauses it, a tap on a paused story moves on.
 */
class ZStoryFragmentType2 : Fragment() {

    var storyData: ZStoryType2Data? = null
    var closeIconData: IconData? = null
    var screenName: String? = null

    var progressAnimator: ValueAnimator? = null

    /** The story's video, when the story has one. */
    var videoVM: ZStoryVideoVM? = null
    var isPlaying = false
    var isCompleted = false
    var isPausedByUser = false
    var isPausedByTap = false
    var isPausedByLongTap = false
    val isPaused: Boolean get() = isPausedByUser || isPausedByTap || isPausedByLongTap

    val storyController: ZStoryInteraction? get() = parentFragment as? ZStoryInteraction
    val storyActionListener: ZStoryInteraction? get() = storyController
    val storyCallback: ZStoryInteraction? get() = storyController

    var screenshotContainer: ViewGroup? = null
    var contentView: View? = null
    var headerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var bottomView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_z_story_type2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenshotContainer = view.findViewById(R.id.screenshot_container)
        contentView = view.findViewById(R.id.content_view)
        headerView = view.findViewById(R.id.header_view)
        titleView = view.findViewById(R.id.title_view)
        subtitleView = view.findViewById(R.id.subtitle_view)
        bottomView = view.findViewById(R.id.bottom_view)
    }

    /** Runs [actionItemData] with the resolver of [flowType], only while attached to a live activity. */
    fun handleClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItemData, activity, callback, null, flowType)
    }

    fun resolveClickAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) =
        handleClickAction(actionItemData, flowType, callback)
}
