package com.library.zomato.ordering.data

/** The control a customisation option is picked with. */
enum class CustomizationSelectionButtonType {
    CHECKBOX
}
