package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * How a page handles the blockers it is sent (TargetPayloadExtraRunnable type 1): a "scratch_card_type_1" blocker goes to
 * [scratchCardItemHelper], a "click_action" blocker's action to [clickActionHandler], any other type
 * to [handleDefaultClick].
 */
class BlockerClickHelper(
    val scratchCardItemHelper: ScratchCardBlockerItemHelperImpl,
    val clickActionHandler: ClickActionHandler
) {

    /** Runs a blocker's click action on the page. */
    fun interface ClickActionHandler {
        fun handleClickAction(actionItemData: ActionItemData?)
    }

    /** A blocker of a type the page does not show: a scratch card intro still on screen goes. */
    fun handleDefaultClick() {
        scratchCardItemHelper.hideIntroAnimView()
    }
}
