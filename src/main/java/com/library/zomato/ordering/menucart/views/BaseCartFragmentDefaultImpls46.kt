/*
 * Passes the special-instructions result straight to the fragment, which does all the handling.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class BaseCartFragmentDefaultImpls46(
    private val fragment: BaseCartFragment
) : Function1<SpecialInstructionResult, Unit> {
    override fun invoke(specialInstructions: SpecialInstructionResult) {
        fragment.onSpecialInstructionsReceived(specialInstructions);
    }
}
