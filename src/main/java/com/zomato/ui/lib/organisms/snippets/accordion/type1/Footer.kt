package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The footer of a snippet: an image, a title and a highlighted line, a button, and a strip ([footerContainer]). */
data class Footer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("footer_container") val footerContainer: FooterContainer? = null
) : Serializable

/** A footer strip: its text and an icon at the right with an action of its own. */
data class FooterContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : Serializable
