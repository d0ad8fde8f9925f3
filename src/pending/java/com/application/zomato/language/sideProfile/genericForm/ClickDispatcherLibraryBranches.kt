// Branches of ClickDispatcher.kt (task types 7, 8, 24) moved out of the build: they drive R8-renamed internals of CleverTap (7: its internal CTInAppNativeInterstitialFragment), ExoPlayer UI (8) and AR sceneview (24), which the served libraries do not expose.
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.inapp.fragment.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.t
import com.google.ar.core.Anchor
import com.zomato.dining.smartView.SmartViewArHelper
import io.github.sceneview.ar.arcore.ArFrame
import io.github.sceneview.ar.node.ArModelNode

/**
 * Click listener that dispatches on actionType to three actions (7, 8, 24); any other type ignores
 * clicks.
 */
class ClickDispatcherLibraryBranches(val target:Any, val actionType:Int) : View.OnClickListener {
    override fun onClick(view:View) {
        when (actionType) {
            7 -> {
                val locTarget:Any = target
                // Case 7 uses flag j: while j is false, it saves the layout params of l, o and q
                // into t, s and r before detaching them.
                if (!(locTarget as CTInAppNativeInterstitialFragment).j) {
                    (locTarget).t = locTarget.l.getLayoutParams()
                    locTarget.s = locTarget.o.getLayoutParams()
                    locTarget.r = locTarget.q.getLayoutParams()
                    (locTarget.o.getParent() as ViewGroup).removeView(locTarget.o)
                    (locTarget.l.getParent() as ViewGroup).removeView(locTarget.l)
                    (locTarget.q.getParent() as ViewGroup).removeView(locTarget.q)
                    // -1 is MATCH_PARENT in both dimensions, so o fills the content area of k; j
                    // is set before k is shown.
                    locTarget.k.addContentView(locTarget.o, ViewGroup.LayoutParams(-1, -1))
                    locTarget.j = true
                    locTarget.k.show()
                } else {
                    // Once j is true, a click calls Sj() instead of rebuilding the views.
                    locTarget.Sj()
                }
            }
            // Case 8 delegates to the static t.a together with the clicked view.
            8 -> t.a(target as t, view)
            24 -> {
                val locTarget:SmartViewArHelper = (target as SmartViewArHelper)
                // errorState is matched by exact equality for out-of-view but by substring for low
                // light, so "error_low_light_x" also triggers onLowLight.
                if (locTarget.errorState == "error_anchor_out_of_view") {
                    val lastPlacingNode:ArModelNode? = locTarget.lastPlacingNode
                    // Without a last placing node nothing is released, and lastPlacingTimestamp
                    // keeps its old value.
                    if (lastPlacingNode != null) {
                        val lastPlacingAnchorNode:Anchor? = lastPlacingNode.k0
                        lastPlacingAnchorNode?.detach()
                        lastPlacingNode.f0(null)
                        lastPlacingNode.Q0 = null
                        val currentFrame:ArFrame? = locTarget.sceneView.currentFrame
                        // Null when the scene has no current frame, in which case the stored
                        // timestamp becomes null.
                        val lastPlacingTimestamp:Long? = currentFrame?.b?.a
                        locTarget.lastPlacingTimestamp = lastPlacingTimestamp
                    }
                }
                else if (locTarget.errorState.contains("error_low_light")) locTarget.listener?.onLowLight()
            }
        }
    }
}
