/*
 * Lays out a check box and its title in a row and writes the box's state back into the bound
 * CheckBoxData. bind reads the initial state from the data, and the change listener copies each
 * later change into it.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A check box snippet's row: [checkbox] then its [title]. Ticking the box stores the state in the
 * bound [CheckBoxData].
 */
open class CheckboxSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val checkbox = ZCheckBox(context)
    val title = ZTextView(context)

    var checkBoxData: CheckBoxData? = null
        private set

    init {
        orientation = HORIZONTAL
        addView(checkbox)
        addView(title)
        checkbox.setOnCheckedChangeListener { _, checked ->
            checkBoxData?.isChecked = checked
        }
    }

    fun bind(data: CheckBoxData?, titleData: TextData?) {
        // The listener fires when isChecked is set. Clearing the data first keeps that change out
        // of the previously bound item, and the new data is attached only afterwards.
        checkBoxData = null
        checkbox.isChecked = data?.isChecked == true
        checkBoxData = data
        AtomicViewUtils.setTextData(title, titleData)
    }
}
