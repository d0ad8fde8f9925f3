package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The membership history page: its title, its tabs and the button under them. */
class GenericTabsResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("tabs") private val tabs: List<TabData>? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null
) : Serializable {

    fun getTitle(): String? = title

    fun getTabs(): List<TabData>? = tabs

    fun getButton(): ButtonData? = button

    /** One tab: its title and the id its entries are asked for with. */
    class TabData(
        @Expose @SerializedName("id") private val id: String? = null,
        @Expose @SerializedName("title") private val title: String? = null
    ) : Serializable {

        fun getId(): String? = id

        fun getTitle(): String? = title
    }
}
