package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The footer of the search suggestions; a tap hands its action to [interaction]. */
class AutoSuggestFooterView(context: Context) : FrameLayout(context) {
    var interaction: Interaction? = null
    var data: Data? = null

    class Data(val footerData: FooterData?)

    class FooterData(val button: ButtonData?, val clickAction: ActionItemData?)

    interface Interaction {
        fun onFooterClicked(clickAction: ActionItemData?)
    }
}
