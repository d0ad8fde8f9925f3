package com.zomato.ui.lib.organisms.snippets.ticket.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleActionData

/** Ticket snippet type 6: an image, a title and a subtitle with a tap action, and a button at the bottom. */
class ZTicketSnippetDataType6(
    imageData: ImageData? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : ImageTitleSubtitleActionData(imageData, titleData, subtitleData, clickAction)
