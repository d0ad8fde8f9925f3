// Branches of MultiActionClickListener.kt (task type 7) moved out of the build: they drive R8-renamed internals of ExoPlayer UI (its player control view l_2), which the served libraries do not expose.
package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import com.google.android.exoplayer2.ui.l_2

class MultiActionClickListenerLibraryBranches(val target: Any?, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            7 -> l_2.a(target as l_2)
        }
    }
}
