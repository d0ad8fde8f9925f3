package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupView

class GoldViewHolderCancelListener(val viewHolder: GoldUnlockPopupView) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // onDismissed fires only if no action was already taken on the popup, avoiding a second callback.
        if (!viewHolder.isActionTaken) {
            viewHolder.interaction?.onDismissed()
        }
        // The animation is cleared on every cancel, handled or not.
        viewHolder.animationView.clearAnimation()
    }
}
