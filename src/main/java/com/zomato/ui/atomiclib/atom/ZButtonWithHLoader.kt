package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button with a horizontal loader that hands its server button to [actionCallback] when tapped (the tap is tracked
 * first when a tracking provider is set up).
 */
open class ZButtonWithHLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZButtonWithLoader(context, attrs, defStyleAttr) {

    fun interface ActionCallback {
        fun onButtonAction(buttonData: ButtonData?)
    }

    var buttonData: ButtonData? = null
        private set

    var actionCallback: ActionCallback? = null

    init {
        setOnClickListener(ClickDispatcher(this, 3))
    }

    fun setData(data: ButtonData?) {
        buttonData = data
        setButtonData(data)
    }
}
