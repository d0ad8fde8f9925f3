package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A step of the location search screen. The screen tells the visible steps when a layout switch
 * ends, offers them the back press first, and lets them handle the actions of a location prompt.
 */
abstract class BaseLocationFragment : Fragment() {

    /** The container switch that showed this step has finished. */
    open fun onLayoutTransitionEnd() {}

    /** A container switch showing or hiding this step is about to start. */
    open fun prepareForTransition() {}

    /** True when the step handled the back press itself. */
    open fun handleBackPressed(): Boolean = false

    /**
     * An action picked in a location prompt; true when this step handled it. shouldShowSettings is
     * true for the prompt's primary action.
     */
    open fun handlePromptAction(data: ActionItemData?, shouldShowSettings: Boolean): Boolean = false
}
