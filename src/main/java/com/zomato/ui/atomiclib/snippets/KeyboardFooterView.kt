package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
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
    private var data: KeyboardFooterData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button1.setOnClickListener { interaction?.buttonClicked(data?.button1Data) }
        button2.setOnClickListener { listener?.onButton2Clicked(data?.button2Data) }
    }

    fun setData(data: KeyboardFooterData?) {
        this.data = data
        ZButton.bindButtonData(button1, data?.button1Data)
        ZButton.bindButtonData(button2, data?.button2Data)
    }
}
