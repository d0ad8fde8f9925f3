package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A view floating over a page (type 1): one button drawn from [data]; a tap hands the data's click
 * action to [clickHandler]. The view shows only while it has data.
 */
class FloatingViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Runs the click action of a tapped floating view. */
    interface ClickHandler {
        fun handle(clickAction: ActionItemData?)
    }

    var clickHandler: ClickHandler? = null

    var data: ButtonData? = null
        private set

    private val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener(FloatingViewClickListener(this))
        visibility = GONE
    }

    fun setData(data: ButtonData?) {
        this.data = data
        button.bindButtonData(data, R.dimen.dimen_0)
        visibility = if (data == null) GONE else VISIBLE
    }
}
