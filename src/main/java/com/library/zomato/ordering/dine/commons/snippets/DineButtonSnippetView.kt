package com.library.zomato.ordering.dine.commons.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** The data of a dine snippet that shows an image, a title, a subtitle and one button. */
interface DineButtonSnippetData : ImageTitleSubtitleData {
    val buttonData: ButtonData?
}

/** A dine snippet of an image, title, subtitle and a button; a tap on the button hands its action to [interaction]. */
abstract class DineButtonSnippetView<T : DineButtonSnippetData>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    var interaction: Interaction?
) : ImageTitleSubtitleView<T>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    protected val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener { interaction?.onButtonClicked(data?.buttonData?.clickAction) }
    }

    override fun setData(data: T?) {
        super.setData(data)
        button.setButtonData(data?.buttonData)
    }
}
