package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.application.zomato.user.drawer.DrawerClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The bar shown above the keyboard, with up to two buttons: a tap on the first goes to the
 * interaction, a tap on the second to the listener. A button without data is hidden.
 */
open class KeyboardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun buttonClicked(buttonData: ButtonData?)
    }

    interface Listener {
        fun onButton2Clicked(buttonData: ButtonData?)
    }

    var interaction: Interaction? = null
    var listener: Listener? = null

    private val button1 = ZButton(context)
    private val button2 = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setData(data: KeyboardFooterData?) {
        ZButton.bindButtonData(button1, data?.button1Data)
        ZButton.bindButtonData(button2, data?.button2Data)
        data ?: return
        button1.setOnClickListener(OnClickDispatcher(13, this, data))
        button2.setOnClickListener(DrawerClickDispatcher(13, this, data))
    }
}
