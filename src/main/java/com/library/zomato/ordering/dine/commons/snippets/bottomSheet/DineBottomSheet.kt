package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewHolderOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet a dine-in page shows for a [ZDineBottomSheetData]; a tap on its button goes to the page's
 * [sheetListener] with the data, and closes the sheet. The QR scanner's sheet can't be dismissed by the user
 * ([cancellable] false).
 */
class DineBottomSheet(
    val data: ZDineBottomSheetData? = null,
    var sheetListener: ActionListener? = null,
    private val cancellable: Boolean = true
) : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onButtonClicked(data: ZDineBottomSheetData?)
    }

    var listener: ActionListener?
        get() = sheetListener
        set(value) {
            sheetListener = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancellable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dine_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button).setOnClickListener(ViewHolderOwner(this, 9))
    }
}
