package com.zomato.ui.android.footer.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The home list footer's state: its [data] and where a tap on its CTA goes ([interaction]). */
class HomeListFooterViewModel(var interaction: Interaction? = null) {

    interface Interaction {
        fun onFooterCtaContainerClicked(ctaData: ActionItemData?)
    }

    var data: Data? = null

    /** What the footer shows; [ctaData] is what its CTA opens. */
    data class Data(val ctaData: ActionItemData? = null)
}
