package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A type-3 radio row: title, subtitle, and whether it is the picked one. */
class ZRadioButton3Data(
    id: String? = null,
    title: TextData? = null,
    subtitle: TextData? = null,
    isSelected: Boolean = false
) : BaseRadioButtonData(id, title, subtitle, isSelected)
