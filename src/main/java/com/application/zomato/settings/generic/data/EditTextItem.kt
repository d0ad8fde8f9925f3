package com.application.zomato.settings.generic.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A text box row: its hint, its height in lines, and the text typed in it so far. */
class EditTextItem : CustomRecyclerViewData() {

    @JvmField
    var itemType: Int = SettingsItemTypes.EDIT_TEXT

    @JvmField
    var lineCount: Int = 1

    @JvmField
    var hint: String? = null

    @JvmField @Transient
    var text: CharSequence? = null

    override fun getType(): Int = itemType
}
