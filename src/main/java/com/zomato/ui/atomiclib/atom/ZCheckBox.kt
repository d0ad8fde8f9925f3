package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData

/**
 * The check box of the design system.
 */
open class ZCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.checkboxStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /** Ticks the box as [data] says (a box without data is unticked). */
    fun setCheckBoxData(data: ZCheckboxData?) {
        isChecked = data?.isChecked == true
    }
}
