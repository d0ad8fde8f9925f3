package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A saved contact the user can order for: a row of the order-for-someone list, [isSelected] while
 * it is the chosen one, [contactDeleted] once the user removed it.
 */
data class ContactSectionItem(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("phone")
    @Expose
    val phone: String? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false,
    @SerializedName("is_deleted")
    @Expose
    var contactDeleted: Boolean = false
) : UniversalRvData, Serializable
