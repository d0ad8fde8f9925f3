package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

/** The stepper of a dish card: its taps go to the card's stepper interaction with the dish [data]. */
class MenuItemCardStepperListener(
    private val holder: MenuItemCardViewHolder,
    private val data: MenuItemData?
) : ZStepper.StepperInterface {
    override fun onIncrement() {
        holder.stepperInteraction?.onStepperIncreased(data)
    }

    override fun onDecrement() {
        holder.stepperInteraction?.onStepperDecreased(data)
    }

    override fun onIncrementFail() {
        holder.stepperInteraction?.onStepperIncrementFail(data)
    }
}
