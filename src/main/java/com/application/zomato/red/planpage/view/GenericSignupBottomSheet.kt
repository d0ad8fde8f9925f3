package com.application.zomato.red.planpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The membership sign-up sheet: two name fields and a submit button; [listener] hears the submit. */
class GenericSignupBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onSubmitClicked()
    }

    /** The sheet's views. */
    class Holder(view: View) {
        val firstName: EditText = view.findViewById(R.id.first_name)
        val lastName: EditText = view.findViewById(R.id.last_name)
        val btnSubmit: ZButton = view.findViewById(R.id.btn_submit)
    }

    var listener: Listener? = null
    var holder: Holder? = null

    /** The layout listener watching the keyboard over [rootView]; closing the sheet detaches it. */
    class KeyboardWatcher(
        var rootView: View? = null,
        var globalLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
    )

    /** The sheet's keyboard watcher; null while none is attached. */
    var keyboardUtils: KeyboardWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_generic_signup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = Holder(view).also { it.btnSubmit.setOnClickListener(OnClickDispatcher(0, it, this)) }
    }

    override fun onDestroyView() {
        keyboardUtils?.let { watcher ->
            watcher.globalLayoutListener?.let { watcher.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        }
        keyboardUtils = null
        super.onDestroyView()
        holder = null
    }
}
