package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.view.View
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/** A tap on the item [index] of [stripView] runs the item's click action. */
class ActionStripClickListener(
    val stripView: ZDineActionBarStripView,
    val index: Int,
    val data: ZV2ImageTextSnippetDataType7
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ActionClickHelper.handleClickAction(data.clickAction, stripView.context)
    }
}
