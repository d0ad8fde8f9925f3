package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.widget.RadioButton

/** Stand-in (session 27): a radio button with one line of text. */
class SushiRadioButton(context: Context) : RadioButton(context) {
    fun setDefaultColor(color: Int) = setTextColor(color)

    fun setPrimaryText(text: String?) = setText(text)
}
