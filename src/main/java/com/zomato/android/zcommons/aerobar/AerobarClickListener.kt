package com.zomato.android.zcommons.aerobar

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View

/**
 * Click listener shared by the aero bar's snippets; [kind] selects the handler: 2 is the left
 * button ([extra]) of a [CrystalSnippetType2View] ([target]) bound to [data], whose click action
 * goes to the snippet's interaction and is tracked.
 */
class AerobarClickListener(
    private val target: Any,
    private val kind: Int,
    private val data: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val snippet = target as CrystalSnippetType2View
                val button = extra as ButtonData
                snippet.interaction?.onCrystalSnippetV2Type2Clicked(button.clickAction)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.trackingProvider?.let {
                        TrackingProvider.TrackingHelper.track(it, button, null, 14)
                    }
                }
            }
        }
    }
}
