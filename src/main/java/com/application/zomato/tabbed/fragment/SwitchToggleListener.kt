/*
 * Whenever the watched button's checked state changes, flips switchView's own checked state,
 * whatever value the event carried.
 */
package com.application.zomato.tabbed.fragment

import android.widget.CompoundButton
import com.zomato.ui.atomiclib.atom.ZSwitch

class SwitchToggleListener(
    val switchView: ZSwitch
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        switchView.isChecked = !switchView.isChecked
    }
}
