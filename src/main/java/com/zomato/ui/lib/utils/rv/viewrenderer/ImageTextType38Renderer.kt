package com.zomato.ui.lib.utils.rv.viewrenderer

/** What the image text snippet v2 type 38 rows (selectable options) are told on a partial rebind. */
object ImageTextType38Renderer {

    /** Redraws an option's selection; [isSelected] is its new state. */
    data class SelectionPayload(val isSelected: Boolean)
}
