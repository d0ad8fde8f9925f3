// Branches of ClickActionListener.kt (task types 7, 8) moved out of the build: they drive R8-renamed internals of CleverTap (7: its internal CTInAppNativeInterstitialFragment) and ExoPlayer UI (8), which the served libraries do not expose.
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.clevertap.android.sdk.inapp.fragment.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.t

class ClickActionListenerLibraryBranches(val target: Any, val actionId: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            7 -> {
                (target as CTInAppNativeInterstitialFragment).apply {
                    didDismiss(null)
                    m?.a()
                    activity?.finish()
                }
            }
            8 -> {
                t.a(target as t, v)
            }
        }
    }
}
