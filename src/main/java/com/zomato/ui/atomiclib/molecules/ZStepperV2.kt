package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A quantity stepper: a minus, the count and a plus. It only reports taps; the owner decides the
 * new count and sets it. A binary stepper at zero ignores the minus. A disabled stepper shows
 * itself dimmed but still reports taps, so the owner can explain why nothing changes.
 */
open class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class StepperActiveState { ENABLED, DISABLED }

    enum class StepperType { NORMAL, BINARY }

    interface Listener {
        fun onIncrementClicked()
        fun onDecrementClicked()

        /** The plus was tapped at [maxCount]. */
        fun onMaxCountReached() {}
    }

    /** Told when the count itself is tapped. */
    interface Interaction {
        fun onStepperClicked()
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var stepperType: StepperType = StepperType.NORMAL

    var currentCount: Int = 0
        private set

    /** The count shown, under the name other callers read it by. */
    val count: Int get() = currentCount

    /** The highest count the owner allows. */
    var maxCount: Int = Int.MAX_VALUE

    var stepperState: StepperActiveState = StepperActiveState.ENABLED
        set(value) {
            field = value
            alpha = if (value == StepperActiveState.ENABLED) 1f else 0.5f
        }

    val decrementView = ZTextView(context).apply { text = "\u2212" }
    val countView = ZTextView(context)
    val incrementView = ZTextView(context).apply { text = "+" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        listOf(decrementView, countView, incrementView).forEach {
            it.gravity = Gravity.CENTER
            it.setPadding(padding, padding / 2, padding, padding / 2)
            addView(it)
        }
        decrementView.setOnClickListener {
            if (stepperType == StepperType.BINARY && currentCount == 0) return@setOnClickListener
            listener?.onDecrementClicked()
        }
        incrementView.setOnClickListener(MultiTargetClickListener(this, 24))
        countView.setOnClickListener(ClickDispatchListener(this, 27))
        setCount(0)
    }

    fun setCount(count: Int) {
        currentCount = count
        countView.text = count.toString()
    }
}
