package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A type-5 radio row: title, subtitle, and whether it is the picked one. */
class ZRadioButton5Data(
    id: String? = null,
    title: TextData? = null,
    subtitle: TextData? = null,
    isSelected: Boolean = false
) : BaseRadioButtonData(id, title, subtitle, isSelected)
