/*
 * Puts a radio button and a title in one horizontal row. Both views are public, so callers set the
 * checked state and the text directly.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.application.zomato.language.sideProfile.genericForm.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A row with a radio button and a title; a tap on the row checks it.
 */
open class ZCheckableRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val compoundButton: CompoundButton = AppCompatRadioButton(context)
    val titleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(compoundButton)
        // Zero width with weight 1 gives the title all the room left after the button.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Taps anywhere on the row go to this listener, which is built with the row itself and a
        // fixed code.
        setOnClickListener(ClickActionListener(this, 28))
    }
}
