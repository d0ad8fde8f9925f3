/*
 * Binds a popup layout from an AlertData. The title and message go through setTextData, and the
 * positive, negative and neutral buttons are each shown or hidden by whether their ButtonData is
 * present. A tap calls the matching ActionListener method with that button's data, so the listener
 * decides what the tap does. bind can run again on the same view.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Fills the write-review popup (layout write_review_popup) from an [AlertData]: title, message and
 * up to three buttons; a button without data is hidden, a tap goes to [actionListener].
 */
class PopupController(
    val view: View,
    private val actionListener: ActionListener,
) {
    interface ActionListener {
        fun onPositiveActionClicked(buttonData: ButtonData?)

        fun onNegativeActionClicked(buttonData: ButtonData?)

        fun onNeutralActionClicked(buttonData: ButtonData?)
    }

    fun bind(data: AlertData) {
        setTextData(view.findViewById<ZTextView>(R.id.popup_title), data.title)
        setTextData(view.findViewById<ZTextView>(R.id.popup_message), data.message)
        bindButton(R.id.popup_positive_action, data.positiveAction) { actionListener.onPositiveActionClicked(it) }
        bindButton(R.id.popup_negative_action, data.negativeAction) { actionListener.onNegativeActionClicked(it) }
        bindButton(R.id.popup_neutral_action, data.neutralAction) { actionListener.onNeutralActionClicked(it) }
    }

    private fun bindButton(
        id: Int,
        buttonData: ButtonData?,
        onClick: (ButtonData?) -> Unit,
    ) {
        val button = view.findViewById<ZButton>(id)
        // A missing button takes no space (GONE). Visibility is set both ways so that a later bind
        // with data can show the button again.
        if (buttonData == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setButtonData(buttonData)
        button.setOnClickListener { onClick(buttonData) }
    }
}
