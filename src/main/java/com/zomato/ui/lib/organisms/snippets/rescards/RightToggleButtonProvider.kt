package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/** A row with a toggle button at its right (e.g. a bookmark). */
interface RightToggleButtonProvider : UniversalRvData {
    val rightToggleButton: ToggleButtonData?
}
