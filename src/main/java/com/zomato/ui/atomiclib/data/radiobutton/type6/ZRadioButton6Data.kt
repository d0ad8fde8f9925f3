package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A radio row with a title and subtitle; [id] is sent when it is the selected one. */
class ZRadioButton6Data(
    id: String? = null,
    title: TextData? = null,
    subtitle: TextData? = null,
    isSelected: Boolean = false
) : BaseRadioButtonData(id, title, subtitle, isSelected)
