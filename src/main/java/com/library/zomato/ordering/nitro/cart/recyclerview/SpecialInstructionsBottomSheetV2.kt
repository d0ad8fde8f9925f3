package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * The special-instructions sheet of a cart item or the order ([data]): the instructions typed, kept by
 * instruction id in [instructionsMap]; Done hands them to [instructionsHandler] and [listener] and
 * closes the sheet.
 */
class SpecialInstructionsBottomSheetV2 : BottomSheetDialogFragment() {

    /** What the sheet opens with: its title, hint, the text written so far and what goes back with the result. */
    data class Data(
        val title: String? = null,
        val hint: String? = null,
        val instructionId: String? = null,
        val instructions: String? = null,
        val postbackParams: String? = null
    ) : Serializable

    interface ViewModel {
        fun loadInstructions(instructionId: String?)
    }

    interface InstructionsHandler {
        fun onInstructionSelected(instructionId: String?)
        fun setInstructions(instructions: HashMap<String, String>)
    }

    interface Listener {
        fun onInstructionsChanged(instructionId: String?, postbackParams: String?, instructions: HashMap<String, String>)
    }

    var data: Data? = null
    var viewModel: ViewModel? = null
    var instructionsHandler: InstructionsHandler? = null
    var listener: Listener? = null
    var instructionId: String? = null
    val instructionsMap = HashMap<String, String>()
    private var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(ARG_DATA) as? Data)?.let { data = it }
        instructionId = instructionId ?: data?.instructionId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_special_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.special_instructions_title).text = data?.title
        editText = view.findViewById<EditText>(R.id.special_instructions_input).apply {
            hint = data?.hint
            if (savedInstanceState == null) setText(data?.instructions)
        }
        view.findViewById<View>(R.id.special_instructions_done).setOnClickListener(DispatchingClickListener(this, 13))
        view.findViewById<View>(R.id.special_instructions_close).setOnClickListener { closeSheet() }
    }

    /** Done: the text typed is kept under the sheet's instruction id, then handed on. */
    fun onActionClicked() {
        val id = instructionId ?: return closeSheet()
        instructionsMap[id] = editText?.text?.toString()?.trim().orEmpty()
        instructionsHandler?.onInstructionSelected(id)
        instructionsHandler?.setInstructions(instructionsMap)
        listener?.onInstructionsChanged(id, data?.postbackParams, instructionsMap)
        closeSheet()
    }

    fun closeSheet() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object SpecialInstructionsCompanion {
        private const val ARG_DATA = "special_instruction_data_v2"
    }

    /** The sheet's content (its layout's root). */
    val contentContainerLayout: View?
        get() = view

    /** The height the sheet opens at: all of its content. */
    val dialogHeight: Int
        get() = view?.measuredHeight ?: 0

    /** Opens the sheet ([bottomSheet], the view holding the content) fully, at [height]. */
    fun applyDialogHeight(bottomSheet: View, height: Int) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The sheet's height became [height]: [bottomSheet] opens fully at it. */
    fun onDialogHeightChanged(bottomSheet: View, height: Int) = applyDialogHeight(bottomSheet, height)
}
