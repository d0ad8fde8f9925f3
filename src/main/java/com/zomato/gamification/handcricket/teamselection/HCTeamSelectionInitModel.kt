package com.zomato.gamification.handcricket.teamselection

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the hand cricket team selection page opens with: its toolbar, header, the image of the
 * selection and the text under it (the app's mappers read each into the page's live data).
 */
class HCTeamSelectionInitModel(
    @Expose @SerializedName("toolbar_data") val toolbarData: TriviaToolbar.TriviaToolbarData? = null,
    @Expose @SerializedName("header_data") val headerData: TextData? = null,
    @Expose @SerializedName("selection_image") val selectionImage: ImageData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
) : Serializable
