// Branches of ViewHolderOwner.kt (kind 16) moved out of the build: they drive R8-renamed internals of Sceneform (the AR model node and scene frame) and kotlin.text's scrambled g_2.
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.library.zomato.ordering.smartmenu.helpers.ARMenuTracker
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Click listener that acts only when kind is 16; any other kind ignores clicks.
 */
class ViewHolderOwner(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            16 -> {
                var helper = target as SmartMenuARViewHelper
                // For an out-of-view anchor, the model node is released: k0 is detached if
                // present, f0(null) is called, Q0 is cleared, and the reset time is taken from the
                // current frame (null when there is none).
                if (helper.errorType == "error_anchor_out_of_view") {
                    val node = helper.modelNode
                    if (node != null) {
                        node.k0?.detach()
                        node.f0(null)
                        node.Q0 = null
                        helper.anchorResetTime = helper.sceneView.currentFrame?.b?.a
                    }
                    // The tap is tracked even when no model node exists, with the resource id
                    // (null without a menu repo), the session id and the "place again" button
                    // text.
                    val resId = helper.menuRepo?.getResId()
                    ARMenuTracker.trackEvent(
                        MenuARMetrics.EventName.EVENT_WINDOW_ERROR_TAP,
                        resId,
                        ArThreeDViewHelper.sessionId,
                        buttonText = ResourceUtils.getString(R.string.place_again_ar)
                    )
                } else if (kotlin.text.g_2.w(helper.errorType, "error_low_light", false)) {
                    // For a low-light error, the tap is forwarded by clicking the container's 3D
                    // button.
                    helper.containerView.findViewById<ZTextView>(R.id.threed_button).performClick()
                }
                return
            }
        }
    }
}
