package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Ticket snippet type 6: an image, a title and a subtitle with a tap action, and a button at the bottom. */
class ZTicketSnippetDataType6(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : ListingSnippetData()
