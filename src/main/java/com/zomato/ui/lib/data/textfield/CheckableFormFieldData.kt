package com.zomato.ui.lib.data.textfield

/**
 * A form field that the user ticks (a radio or check row): a form keeps it while [checkable] and
 * [isSelected], and drops it when unticked.
 */
interface CheckableFormFieldData : FormFieldData {
    val checkable: Boolean?
    val isSelected: Boolean
}
