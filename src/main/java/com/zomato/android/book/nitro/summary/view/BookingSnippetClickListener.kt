package com.zomato.android.book.nitro.summary.view

import android.app.Activity
import android.view.View
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/** A tap on the booking summary's snippet runs the snippet's click action from [activity]. */
class BookingSnippetClickListener(
    private val activity: Activity,
    private val data: ImageTextSnippetDataType13?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(data?.clickAction, activity)
    }
}
