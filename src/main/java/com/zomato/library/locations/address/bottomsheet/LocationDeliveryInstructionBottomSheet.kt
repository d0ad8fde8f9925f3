package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The delivery instructions sheet of an address: its instruction [snippet] (audio notes and check
 * boxes) over the primary button.
 */
class LocationDeliveryInstructionBottomSheet : BottomSheetDialogFragment() {

    /** The snippets the sheet shows. */
    class InstructionSnippet(val items: List<SnippetResponseData>? = null) : Serializable

    var snippet: InstructionSnippet? = null

    /** Whether the primary button is still left as the last instruction change set it. */
    var isCallAgainButtonConfigurationRequired = false

    lateinit var btnPrimary: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_location_delivery_instruction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPrimary = view.findViewById(R.id.delivery_instruction_primary_button)
    }

    /** An instruction is given (a recorded note or a ticked box): the primary button takes taps again. */
    fun handlePrimaryButtonClick() {
        btnPrimary.isEnabled = true
        btnPrimary.isClickable = true
    }
}
