package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout

/**
 * The add-to-cart stepper: a ZStepperV2 that tells its stepper interface about taps. A plus at or
 * above the maximum count is reported as a failed increment (and as the maximum being reached)
 * instead of an increment. The count changes only when the owner sets it.
 */
open class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface StepperInterface {
        fun onIncrement()
        fun onDecrement()
        fun onIncrementFail() {}
    }

    interface StepperListener : StepperInterface {
        fun onMaxQuantityReached()
    }

    val stepperV2 = ZStepperV2(context)

    /** The count shown; setting it shows the new count at once. */
    var count: Int
        get() = stepperV2.currentCount
        set(value) = stepperV2.setCount(value)

    private var maxCount = Int.MAX_VALUE
    private var transitionEnabled = true
    private var countTextColor: Int? = null
    private var countDisabledTextColor: Int? = null
    private var stepperInterface: StepperInterface? = null

    init {
        addView(stepperV2, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        stepperV2.listener = object : ZStepperV2.Listener {
            override fun onIncrementClicked() {
                val target = stepperInterface ?: return
                if (count >= maxCount) {
                    target.onIncrementFail()
                    (target as? StepperListener)?.onMaxQuantityReached()
                } else {
                    target.onIncrement()
                }
            }

            override fun onDecrementClicked() {
                stepperInterface?.onDecrement()
            }
        }
    }

    fun setStepperInterface(stepperInterface: StepperInterface?) {
        this.stepperInterface = stepperInterface
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    /** Whether count changes animate. */
    fun setTransitionEnabled(enabled: Boolean) {
        transitionEnabled = enabled
    }

    /**
     * Colours the stepper: the count text, the border, the text while disabled (null keeps the
     * count colour), the plus and minus, and the fill.
     */
    fun setColors(textColor: Int, borderColor: Int, disabledTextColor: Int?, iconColor: Int, bgColor: Int) {
        countTextColor = textColor
        countDisabledTextColor = disabledTextColor
        applyCountColor()
        stepperV2.decrementView.setTextColor(iconColor)
        stepperV2.incrementView.setTextColor(iconColor)
        stepperV2.background = GradientDrawable().apply {
            setColor(bgColor)
            setStroke(dp(1f), borderColor)
            cornerRadius = dp(8f).toFloat()
        }
    }

    /** 0 large, 1 medium, 2 small: the text size of the count, plus and minus. */
    fun setZStepperSizeType(sizeType: Int) {
        val sp = when (sizeType) {
            1 -> 14f
            2 -> 12f
            else -> 16f
        }
        listOf(stepperV2.decrementView, stepperV2.countView, stepperV2.incrementView).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        }
    }

    fun setActiveState(state: ZStepperV2.StepperActiveState?) {
        stepperV2.stepperState = state ?: ZStepperV2.StepperActiveState.ENABLED
        applyCountColor()
    }

    fun enable() = setActiveState(ZStepperV2.StepperActiveState.ENABLED)

    fun disable() = setActiveState(ZStepperV2.StepperActiveState.DISABLED)

    /** Shows [count], sliding the new number in (from below when [direction] is 1, else from above). */
    fun setCountAnimated(count: Int, direction: Int, animate: Boolean) {
        stepperV2.setCount(count)
        if (animate && transitionEnabled) {
            val from = stepperV2.countView.height.toFloat().takeIf { it > 0 } ?: dp(12f).toFloat()
            ObjectAnimator.ofFloat(stepperV2.countView, TRANSLATION_Y, if (direction == 1) from else -from, 0f)
                .setDuration(200L)
                .start()
        }
    }

    fun updateCount(count: Int, animate: Boolean) = setCountAnimated(count, if (count >= this.count) 1 else 2, animate)

    private fun applyCountColor() {
        val textColor = countTextColor ?: return
        val enabled = stepperV2.stepperState == ZStepperV2.StepperActiveState.ENABLED
        stepperV2.countView.setTextColor(if (enabled) textColor else countDisabledTextColor ?: textColor)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
