package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What the special instructions page hands back to the cart. */
class SpecialInstructionResult : Serializable
