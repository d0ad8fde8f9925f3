// Stand-in for ColorBuilder of Zomato's design library "sushi" (com.zomato.sushilib), which no registry
// serves. It builds a palette colour from a colour name and tint (e.g. "red", 500), read from the
// app's palette the same way as server colour data (ColorData type and tint); an unknown name gives 0.
package com.zomato.sushilib.utils.color

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ColorBuilder(private val context: Context) {

    /** The palette colour's name. */
    var type: String = ""

    /** Same as [type]. */
    var color: String
        get() = type
        set(value) {
            type = value
        }

    var tint: Int = 0

    fun build(): Int = AtomicViewUtils.getColorFromData(context, ColorData(type = type, tint = tint.toString())) ?: 0
}
