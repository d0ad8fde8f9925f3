package com.zomato.ui.lib.organisms.snippets.rescards

/** What the restaurant card snippets share. */
object ZResCardBaseHelper {

    /** A restaurant card's view or holder: the [interaction] its taps are handed to and the card's [resCardData]. */
    interface ResCardViewHolder {
        val interaction: Any?
        val resCardData: Any?
    }
}
