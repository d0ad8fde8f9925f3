/*
 * Checks ZStepper and ZStepperV2 callbacks. A plus at the maximum is reported as a limit, not as
 * an increment. A binary V2 stepper ignores minus at zero, and a tap on the V2 count view goes to
 * its Interaction. Counts are set by the owner through updateCount or setCount.
 */
package com.zomato.ui.atomiclib.molecules

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZStepperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aPlusAtTheMaximumIsReportedAsTheLimitAndNotAsAnIncrement() {
        val calls = mutableListOf<String>()
        val stepper = ZStepper(activity)
        stepper.setMaxCount(2)
        stepper.setStepperInterface(object : ZStepper.StepperListener {
            override fun onIncrement() { calls += "increment" }
            override fun onDecrement() { calls += "decrement" }
            override fun onIncrementFail() { calls += "fail" }
            override fun onMaxQuantityReached() { calls += "max" }
        })

        stepper.updateCount(1, false)
        // The plus only reports; the count stays where updateCount left it.
        stepper.stepperV2.incrementView.performClick()
        assertEquals("the owner sets the count", 1, stepper.count)
        stepper.updateCount(2, false)
        // At count 2 of max 2 the plus is expected to report onIncrementFail, then
        // onMaxQuantityReached, with no increment.
        stepper.stepperV2.incrementView.performClick()
        stepper.stepperV2.decrementView.performClick()

        // Full trace: the plus at count 1 gives increment, the plus at count 2 gives fail and max,
        // and the minus gives decrement.
        assertEquals(listOf("increment", "fail", "max", "decrement"), calls)
    }

    @Test
    fun aBinaryStepperAtZeroIgnoresTheMinus() {
        var decrements = 0
        val stepper = ZStepperV2(activity).apply {
            stepperType = ZStepperV2.StepperType.BINARY
            listener = object : ZStepperV2.Listener {
                override fun onIncrementClicked() {}
                override fun onDecrementClicked() { decrements++ }
            }
        }
        // At count 0 this minus is dropped; after setCount(1) the next minus reports one
        // decrement.
        stepper.decrementView.performClick()
        stepper.setCount(1)
        stepper.decrementView.performClick()
        assertEquals(1, decrements)
    }

    @Test
    fun aPlusAtTheV2sMaximumReportsTheLimitAndATapOnTheCountGoesToTheInteraction() {
        val calls = mutableListOf<String>()
        val stepper = ZStepperV2(activity).apply {
            // With maxCount 1, the first plus at count 0 reports increment. After setCount(1), a
            // plus reports only onMaxCountReached.
            maxCount = 1
            listener = object : ZStepperV2.Listener {
                override fun onIncrementClicked() { calls += "increment" }
                override fun onDecrementClicked() {}
                override fun onMaxCountReached() { calls += "max" }
            }
            interaction = object : ZStepperV2.Interaction {
                override fun onStepperClicked() { calls += "count" }
            }
        }
        stepper.incrementView.performClick()
        stepper.setCount(1)
        stepper.incrementView.performClick()
        // A tap on the count text goes to the Interaction, not to the Listener.
        stepper.countView.performClick()
        assertEquals(listOf("increment", "max", "count"), calls)
    }
}
