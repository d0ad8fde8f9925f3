package com.application.zomato.settings.generic.data

/** View types of the settings list rows. */
object SettingsItemTypes {
    /** A section title between rows (a HeaderRvData given this type). */
    const val SECTION_HEADER = 11
    const val PAGE_HEADER = 12
    const val LIST_ITEM = 13
    const val EDIT_TEXT = 14
}
