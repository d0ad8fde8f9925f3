package com.library.zomato.ordering.nitro.cart.instruction

import java.io.Serializable

/**
 * What the special-instructions sheet opens with: its [title], the input's [editTextHint] and
 * [editTextSubtitle], the instructions written so far and the longest text allowed (-1: no limit).
 */
data class OpenSpecialInstructionData(
    val title: String,
    val editTextHint: String,
    val editTextSubtitle: String?,
    val specialInstructions: String?,
    val maxTextLength: Int,
) : Serializable
