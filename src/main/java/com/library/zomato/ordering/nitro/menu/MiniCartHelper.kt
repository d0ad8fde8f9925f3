package com.library.zomato.ordering.nitro.menu

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The mini cart the menu's checkout button opens: its [config] and whether its rows show a
 * placeholder for a dish without an image (when the cart mixes dishes with and without images).
 */
class MiniCartHelper(val config: Config) {

    var showPlaceholderImages = false

    /** The mini cart's header (title and right button) and the image shown for a dish without one. */
    data class Config(
        val headerData: TextData? = null,
        val rightButton: ButtonData? = null,
        val placeholderImage: ImageData? = null
    ) : Serializable
}
