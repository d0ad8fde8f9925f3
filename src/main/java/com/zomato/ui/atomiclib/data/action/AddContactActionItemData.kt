package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of an "add contact" action: the ids of the form fields the picked name and phone go to. */
data class AddContactActionItemData(
    @SerializedName("name_id") @Expose val nameId: String? = null,
    @SerializedName("phone_id") @Expose val phoneId: String? = null
) : Serializable
