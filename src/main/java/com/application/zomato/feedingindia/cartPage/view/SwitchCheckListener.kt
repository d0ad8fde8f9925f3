/*
 * Handles checked-state changes for two kinds of target, chosen by kind. Kind 0 treats target as a
 * CitizenShipCheckboxView, and any other value treats it as a CartTipSnippet. Each branch copies
 * the new state into the target's data model.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.widget.CompoundButton
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1

/**
 * Target is cast at each change, so a kind that does not match the target's type throws
 * ClassCastException then, not at construction.
 */
class SwitchCheckListener(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
        when (this.kind) {
            0 -> {
                val citizenShipCheckboxView = target as CitizenShipCheckboxView
                val citizenShipCheckbox: CitizenShipCheckbox? = citizenShipCheckboxView.currentData
                if (citizenShipCheckbox != null) {
                    // The model is updated before the listener runs, so the callback sees the new
                    // selection both in the flag and in the passed object.
                    citizenShipCheckbox.setSelected(isChecked)
                    val checkBoxChangeListener = citizenShipCheckboxView.checkListener
                    if (checkBoxChangeListener != null) {
                        checkBoxChangeListener.onCheckBoxChanged(isChecked, citizenShipCheckbox)
                    }
                }
            }
            else -> {
                // If the snippet has no data or no saved checkbox, the change is dropped.
                val savedCheckBox: ZTipsSnippetDataType1.SaveTipCheckBox? =
                    (target as CartTipSnippet).snippetData?.savedCheckBox
                if (savedCheckBox != null) {
                    savedCheckBox.setChecked(isChecked)
                }
            }
        }
    }
}
