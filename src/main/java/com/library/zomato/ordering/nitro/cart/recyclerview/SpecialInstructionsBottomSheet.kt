/*
 * Shows a bottom sheet for writing special instructions, set up from the
 * OpenSpecialInstructionData that newSheetInstance puts into the fragment arguments. onCreate
 * reads that data back, and onViewCreated fills in the title, subtitle, hint, length cap and first
 * text. onDoneClicked sends the trimmed text to the parent fragment manager before dismissing. The
 * input view is held only between onViewCreated and onDestroyView.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.zomato.R
import com.application.zomato.phoneverification.view.ClickDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData

/**
 * A sheet where the user writes special instructions. Done hands the text back to the page that
 * opened it as the fragment result [RESULT_KEY] (under "specialInstructions") and closes the sheet;
 * close just closes it.
 */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {

    private var data: OpenSpecialInstructionData? = null
    private var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-matching argument leaves data null, and every field then renders empty.
        data = arguments?.getSerializable(ARG_DATA) as? OpenSpecialInstructionData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_special_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = data
        view.findViewById<TextView>(R.id.special_instructions_title).text = data?.title
        view.findViewById<TextView>(R.id.special_instructions_subtitle).apply {
            text = data?.editTextSubtitle
            // A null or empty subtitle is hidden instead of leaving blank space.
            visibility = if (data?.editTextSubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        editText = view.findViewById<EditText>(R.id.special_instructions_input).apply {
            hint = data?.editTextHint
            val max = data?.maxTextLength ?: -1
            // Only a positive limit adds a filter, so -1 and 0 mean no cap; with 140, typing stops
            // at 140 characters. The filter is set before setText, so earlier instructions that
            // are too long are cut too.
            if (max > 0) filters = arrayOf(InputFilter.LengthFilter(max))
            // Runs only on first creation; after recreation the field restores what the user
            // typed, which this would overwrite.
            if (savedInstanceState == null) setText(data?.specialInstructions)
        }
        view.findViewById<View>(R.id.special_instructions_done).setOnClickListener(ClickDispatchListener(this, 12))
        view.findViewById<View>(R.id.special_instructions_close).setOnClickListener(com.application.zomato.collections.v14.views.ClickDispatchListener(this, 13))
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view; a later onDoneClicked would then send "".
        editText = null
        super.onDestroyView()
    }

    /** Hands the written instructions back and closes the sheet. */
    fun onDoneClicked() {
        // Example: "  no onions \n" is sent as "no onions"; no view or no text sends "".
        val text = editText?.text?.toString()?.trim().orEmpty()
        // Delivered to the listener registered for RESULT_KEY on the parent fragment manager.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(KEY_INSTRUCTIONS to text))
        dismiss()
    }

    companion object {
        const val RESULT_KEY = "special_instructions_result"
        const val KEY_INSTRUCTIONS = "specialInstructions"
        private const val ARG_DATA = "special_instruction_data"

        /**
         * The data goes into the arguments, so the framework restores it when the sheet is
         * recreated.
         */
        @JvmStatic
        fun newSheetInstance(data: OpenSpecialInstructionData): SpecialInstructionsBottomSheet =
            SpecialInstructionsBottomSheet().apply { arguments = bundleOf(ARG_DATA to data) }

        /** The done button. */
        @JvmStatic
        fun onButtonClick(sheet: SpecialInstructionsBottomSheet) = sheet.onDoneClicked()

        /** The close button: the sheet goes away and nothing is handed back. */
        @JvmStatic
        fun handleCloseClick(sheet: SpecialInstructionsBottomSheet) = sheet.dismiss()
    }
}
