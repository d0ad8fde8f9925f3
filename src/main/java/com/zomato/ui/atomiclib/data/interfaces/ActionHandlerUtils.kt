/*
 * Lets callers hand a click action, possibly null, to an implementer.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action. */
interface ActionHandlerUtils {
    fun handleClickAction(actionItemData: ActionItemData?)
}
