package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button with a horizontal loader that hands its server button to [actionCallback] when tapped.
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
        setOnClickListener { actionCallback?.onButtonAction(buttonData) }
    }

    fun setData(data: ButtonData?) {
        buttonData = data
        setButtonData(data)
    }
}
