package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * The chat sheet that asks for a line of text: submit hands [data] with the typed text to
 * [listener]; closing it tells [actionInteractionListener] no text was given.
 */
class TextInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the sheet asks for; [editableText] is the text typed in. */
    class Data : Serializable {
        private var text: String? = null

        val editableText: String?
            get() = text

        fun setEditableText(text: String?) {
            this.text = text
        }
    }

    interface Listener {
        fun onTextSubmitted(data: Data?)
    }

    interface ActionInteractionListener {
        fun onTextInputSubmitted(text: String?)
    }

    var listener: Listener? = null
    var actionInteractionListener: ActionInteractionListener? = null
    var editText: EditText? = null

    val data: Data? by lazy { arguments?.getSerializable(ARG_DATA) as? Data }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(requireContext()).also { editText = it }

    companion object {
        const val ARG_DATA = "data"
    }
}
