package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of an action that opens the delivery instructions of an address ([addressId]). */
class DeliveryInstructionAction : Serializable {
    @Expose @SerializedName("address_id")
    val addressId: Int? = null
}
