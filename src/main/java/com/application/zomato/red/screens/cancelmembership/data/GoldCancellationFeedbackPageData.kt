package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The feedback page shown once Gold is cancelled: its title, the cross button's action and its sections. */
class GoldCancellationFeedbackPageData(
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("cross_button_click_action") val crossButtonClickAction: ActionItemData? = null,
    @Expose @SerializedName("section_items") val sectionItems: List<GoldCancellationFeedbackSectionItem>? = null
) : Serializable

/** A section of the feedback page: its header texts and image, and the button under them. */
class GoldCancellationFeedbackSectionItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable
