package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2

/**
 * A checkable option row of a single choice ([selectionType] 0, a radio button: a tap only checks it) or
 * of a multiple choice (1, a check box: a tap checks or unchecks it).
 */
class ZCheckableStripWithImageV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val selectionType: Int = 0
) : ZCheckableStripV2(context, attrs, defStyleAttr, selectionType == 0) {

    fun toggle() {
        isChecked = selectionType == 0 || !isChecked
    }
}
