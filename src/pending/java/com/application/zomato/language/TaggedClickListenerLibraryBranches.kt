// Branches of TaggedClickListener.kt (task type 5) moved out of the build: they drive R8-renamed internals of ExoPlayer UI (its player control view l_2), which the served libraries do not expose.
package com.application.zomato.language

import android.view.View
import com.google.android.exoplayer2.ui.l_2

class TaggedClickListenerLibraryBranches(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseId) {
            5 -> {
                l_2.a(target as l_2)
            }
        }
    }
}
