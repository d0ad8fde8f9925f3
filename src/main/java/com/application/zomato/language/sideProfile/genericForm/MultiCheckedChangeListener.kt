/*
 * Sends a compound button's checked-state change to one of two handlers, chosen by the integer
 * selector, and casts the untyped target and extra to the types that handler needs. Selector 0
 * records the state in the form view model; any other selector writes it into the checkbox data,
 * mirrors it on the snippet's checkbox and notifies the snippet's interaction.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.widget.CompoundButton

class MultiCheckedChangeListener(val selector: Int, val target: Any, val extra: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        when (selector) {
            0 -> run {
                val activity = target as com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
                val checkBox = extra as com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

                // update model data
                val formViewModel = activity.formViewModel()
                // Stored as the string "true" or "false" under the checkbox id, replacing any
                // earlier entry for that id.
                formViewModel.changedValues[checkBox.id] = checked.toString()
            }
            else -> {
                val data = target as com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
                val snippet = extra as com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
                val action = data.clickActionData

                // update data
                data.isChecked = checked

                // update view
                snippet.checkBox.isChecked = data.isChecked!!

                // callback
                snippet.interaction?.onCheckboxStateChanged(action)
            }
        }
    }
}
