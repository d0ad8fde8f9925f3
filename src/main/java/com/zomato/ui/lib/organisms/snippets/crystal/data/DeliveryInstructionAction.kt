package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** The data of an action that opens the delivery instructions of an address. */
class DeliveryInstructionAction : Serializable
