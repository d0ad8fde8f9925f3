package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A story page of type 3 (see [com.zomato.android.zcommons.zStories.data.ZStoryType3Data]). */
class ZStoryFragmentType3 : Fragment() {

    /** The story's animation, started from a post; set by nothing yet. */
    var animator: android.animation.Animator? = null

    /** Runs [actionItemData] with the resolver of [flowType], only while attached to a live activity. */
    fun handleFlowAction(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItemData, activity, callback, null, flowType)
    }

    fun onCloseClicked() {
        (parentFragment as? ZStoryInteraction)?.onStoryClosed() ?: activity?.finish()
    }
}
