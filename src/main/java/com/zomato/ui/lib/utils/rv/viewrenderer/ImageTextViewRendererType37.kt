package com.zomato.ui.lib.utils.rv.viewrenderer

/** The partial binds of image text type-37 rows. */
class ImageTextViewRendererType37 {

    sealed class Payload {
        /** The row's toggle is switched on ([isSelected]) or off. */
        data class ToggleState(val isSelected: Boolean) : Payload()
    }
}
