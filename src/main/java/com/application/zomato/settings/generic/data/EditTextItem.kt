package com.application.zomato.settings.generic.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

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

    /** The typed text goes with the row as a plain string (a SpannableString is not Serializable). */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(text?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        text = input.readObject() as String?
    }
}
