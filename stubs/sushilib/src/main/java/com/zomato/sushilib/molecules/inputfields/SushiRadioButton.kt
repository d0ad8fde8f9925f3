// Stand-in for SushiRadioButton of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: a plain radio button with one line of text; its default colour is the text colour.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.widget.RadioButton

class SushiRadioButton(context: Context) : RadioButton(context) {
    fun setDefaultColor(color: Int) = setTextColor(color)

    fun setPrimaryText(text: String?) = setText(text)
}
