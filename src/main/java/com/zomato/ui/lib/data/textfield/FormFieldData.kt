package com.zomato.ui.lib.data.textfield

/** A field of a form (a text field, a check box...): forms key what the user entered by its [id]. */
interface FormFieldData {
    val id: String?
}
