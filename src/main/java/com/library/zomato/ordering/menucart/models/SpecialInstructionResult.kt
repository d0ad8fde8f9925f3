package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What the special instructions page hands back to the cart. */
class SpecialInstructionResult(private val addedInstruction: String? = null) : Serializable {
    /** The instruction the user wrote; null or empty when it was cleared. */
    fun getAddedInstruction(): String? = addedInstruction
}
