package com.zomato.ui.lib.data.connectingLink

import android.widget.PopupWindow
import android.widget.RadioGroup

/** The checked choice (its id is its index) becomes the dropdown's selected item; the popup closes. */
class RadioDropdownCheckedListener(
    private val dropdown: RadioDropdownObject,
    private val popup: PopupWindow,
    @Suppress("UNUSED_PARAMETER") snippet: ZConnectingLinkSnippetType1,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        dropdown.items?.forEachIndexed { index, item -> item?.isSelected = index == checkedId }
        popup.dismiss()
    }
}
