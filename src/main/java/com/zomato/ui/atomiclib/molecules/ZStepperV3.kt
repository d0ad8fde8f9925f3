package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A value stepper between 0 and [maxValue]: a plus at the maximum is reported as the limit being
 * reached; a tap on the value is reported as a tap on the stepper. The value changes only when the
 * owner sets it.
 */
open class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onIncrementClicked()
        fun onDecrementClicked()
        fun onLimitReached()
    }

    interface StepperListener {
        fun onStepperClicked()
    }

    var interaction: Interaction? = null
    var stepperListener: StepperListener? = null
    var maxValue: Int = Int.MAX_VALUE

    var currentValue: Int = 0
        private set

    private val valueView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        val minus = ZTextView(context).apply { text = "\u2212" }
        val plus = ZTextView(context).apply { text = "+" }
        listOf(minus, valueView, plus).forEach {
            it.gravity = Gravity.CENTER
            it.setPadding(padding, padding / 2, padding, padding / 2)
            addView(it)
        }
        minus.setOnClickListener { if (currentValue > 0) interaction?.onDecrementClicked() }
        plus.setOnClickListener(ViewClickDispatcher(this, 24))
        valueView.setOnClickListener(ClickDispatcher2(this, 22))
        setValue(0)
    }

    fun setValue(value: Int) {
        currentValue = value
        valueView.text = value.toString()
    }
}
