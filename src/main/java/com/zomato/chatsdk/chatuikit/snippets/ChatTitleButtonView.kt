/*
 * Base view for the banners and empty state: a title stacked over one button. Subclasses add their
 * data classes and click wiring, and draw through bindTitleAndButton.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A chat view made of a title over one button; the button is hidden when it has no data. */
open class ChatTitleButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val button = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        // The order of adding fixes the layout: title on top, button under it.
        addView(button)
    }

    /**
     * Protected, so only subclasses bind, each mapping its own data to a title and ButtonData.
     */
    protected fun bindTitleAndButton(title: TextData?, buttonData: ButtonData?) {
        AtomicViewUtils.setTextData(titleView, title)
        button.text = buttonData?.text
        // GONE rather than INVISIBLE, so a view without a button is only as tall as its title.
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
    }
}
