package com.zomato.ui.lib.data.connectingLink

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A link row with a right button that opens a radio dropdown or goes to [interaction]. */
class ZConnectingLinkSnippetType1(context: Context) : LinearLayout(context) {
    var data: ZConnectingLinkSnippetDataType1? = null
    var interaction: Interaction? = null
    val rightButton = Button(context)
    val dropdownVerticalPadding: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val radioItemPadding: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    init {
        addView(rightButton)
    }

    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?)
    }
}

/** The row's data: its right button and the dropdown that button may open. */
class ZConnectingLinkSnippetDataType1(
    val rightButtonData: ButtonData? = null,
    val radioDropdownObject: RadioDropdownObject? = null,
)

/** The dropdown's choices; one is [RadioDropdownItem.isSelected]. */
class RadioDropdownObject(val items: List<RadioDropdownItem?>? = null)

class RadioDropdownItem(val titleData: TextData? = null, var isSelected: Boolean? = null)
