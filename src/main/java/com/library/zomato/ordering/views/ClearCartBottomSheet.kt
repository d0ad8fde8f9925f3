package com.library.zomato.ordering.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Asks before the cart is cleared: a header and two buttons. A button tells [listener] its click
 * action and closes the sheet; closing it any other way tells [listener] it was dismissed.
 */
class ClearCartBottomSheet : BaseBottomSheetProviderFragment() {

    interface IClearCartDialogListener {
        fun onButtonClicked(clickAction: ActionItemData?)
        fun onDismissed()
    }

    var listener: IClearCartDialogListener? = null
    var data: ClearCartBottomSheetData? = null

    /** The same data, by the name some callers use. */
    val sheetData: ClearCartBottomSheetData? get() = data

    /** Whether a plain dismissal is reported to [listener]; a button clears it before closing. */
    var notifyOnDismiss: Boolean = true

    /** Set while a button's action is being handed over. */
    var isProcessing: Boolean = false

    lateinit var headerLayout: View
    lateinit var buttonLayout: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.clear_cart_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerLayout = view.findViewById(R.id.clear_cart_header)
        buttonLayout = view.findViewById(R.id.clear_cart_buttons)
        val sheet = data
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.clear_cart_title), sheet?.title)
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.clear_cart_subtitle), sheet?.subtitle)
        view.findViewById<ZButton>(R.id.clear_cart_top_button).apply {
            setButtonData(sheet?.topButton)
            setOnClickListener { onButtonTapped("1", data?.topButton?.clickAction) }
        }
        view.findViewById<ZButton>(R.id.clear_cart_bottom_button).apply {
            setButtonData(sheet?.bottomButton)
            setOnClickListener(MultiTargetClickListener(this@ClearCartBottomSheet, 11))
        }
    }

    private fun onButtonTapped(position: String, clickAction: ActionItemData?) {
        isProcessing = true
        track(position)
        listener?.onButtonClicked(clickAction)
        notifyOnDismiss = false
        isProcessing = false
        dismiss()
    }

    /** Tracks a tap on the button at [position]: "1" the top button, "0" the bottom one. */
    fun track(position: String) {
        UiKitTracker.trackClick(if (position == "1") data?.topButton else data?.bottomButton)
    }

    fun trackButtonClick(position: String) = track(position)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) listener?.onDismissed()
    }
}
