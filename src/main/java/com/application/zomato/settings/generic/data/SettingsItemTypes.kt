package com.application.zomato.settings.generic.data

/** View types of the settings list rows. */
object SettingsItemTypes {
    const val PAGE_HEADER = 12
    const val LIST_ITEM = 13
    const val EDIT_TEXT = 14
}
