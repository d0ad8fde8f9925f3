package com.library.zomato.ordering.menucart.rv.data

/** What an accordion of the menu's dish list does to the rows under it when it is tapped. */
enum class AccordionState {
    /** Its rows are put in under it (it opens). */
    ADD,

    /** Its rows are taken out (it closes). */
    REMOVE,

    /** Its own row is redrawn. */
    UPDATE,
}
