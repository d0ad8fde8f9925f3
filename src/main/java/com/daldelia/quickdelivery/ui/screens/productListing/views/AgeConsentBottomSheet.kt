/*
 * Shows an age-consent sheet built in code from the AgeConsentData passed through its arguments: a
 * title, a subtitle and two buttons stacked vertically. The companion creates instances with that
 * data in a Bundle and records button taps as tracking events. The two buttons are public
 * read-only properties that exist once onCreateView has run.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * Asks the user to confirm their age before an age-restricted product list opens. Its buttons run
 * the [AgeConsentData.triggerActions] listed under "positive" and "negative".
 */
class AgeConsentBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's texts, buttons and the actions each button triggers. */
    data class AgeConsentData(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("subtitle") val subtitle: TextData?,
        @Expose @SerializedName("positive_button") val positiveButton: ButtonData?,
        @Expose @SerializedName("negative_button") val negativeButton: ButtonData?,
        @Expose @SerializedName("trigger_actions") val triggerActions: Map<String, List<ActionItemData>>?
    ) : Serializable

    /**
     * Read from the arguments on each access; null when there are no arguments or the stored value
     * isn't AgeConsentData.
     */
    val actionData: AgeConsentData?
        get() = arguments?.getSerializable(ARG_DATA) as? AgeConsentData

    /**
     * Set only in onCreateView; reading either button before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var positiveButton: Button
        private set
    lateinit var negativeButton: Button
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val data = actionData
        // With no data the buttons get a null text and show blank.
        positiveButton = Button(context).apply { text = data?.positiveButton?.text }
        negativeButton = Button(context).apply { text = data?.negativeButton?.text }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).also { AtomicViewUtils.setTextData(it, data?.title) })
            addView(TextView(context).also { AtomicViewUtils.setTextData(it, data?.subtitle) })
            addView(positiveButton)
            addView(negativeButton)
        }
    }

    companion object {
        private const val ARG_DATA = "age_consent_data"

        /**
         * The data goes in the arguments Bundle rather than a field, and the fragment manager
         * saves and restores that Bundle with the fragment.
         */
        fun newInstance(data: AgeConsentData): AgeConsentBottomSheet =
            AgeConsentBottomSheet().apply { arguments = Bundle().apply { putSerializable(ARG_DATA, data) } }

        /** Records which button ("positive" or "negative") the user tapped. */
        fun trackButtonClick(buttonType: String) {
            // Each call records one event named age_consent_button_clicked, with the button type
            // in var1.
            Jumbo.recordEvent(TrackingData.Builder().apply {
                eventName = "age_consent_button_clicked"
                var1 = buttonType
            }.build())
        }
    }
}
