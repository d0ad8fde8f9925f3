/*
 * Applies a special instruction result to the cart view model. A null or empty added instruction
 * removes the stored instruction, and any other value updates it with false as the second
 * argument.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class BaseCartFragmentDefaultImpls20(
    private val fragment: BaseCartFragment
) : Function1<SpecialInstructionResult, Unit> {

    override fun invoke(specialInstructionResult: SpecialInstructionResult) {
        // For example, an empty added instruction takes the remove path and a non-empty one takes
        // the update path. If the view model is null, nothing happens.
        if (specialInstructionResult.getAddedInstruction() == null ||
            specialInstructionResult.getAddedInstruction()?.isEmpty() == true
        ) {
            fragment.getCartViewModel()?.removeSpecialInstruction()
        } else {
            fragment.getCartViewModel()?.updateSpecialInstruction(specialInstructionResult, false)
        }
    }
}
