package com.library.zomato.ordering.dine.welcome.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The sheet the dine-in welcome page shows over a table that is being sanitised ("init_model", "page_data"
 * in its arguments): a header whose CTA goes to [actionListener] and a button that changes with the table's
 * state ([updateButton]).
 */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onHeaderCTAClicked()
    }

    var actionListener: ActionListener? = null

    lateinit var button: ZButton

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionListener = actionListener ?: ((parentFragment ?: context) as? ActionListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dine_table_sanitization_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button = view.findViewById(R.id.button)
    }

    fun updateButton(buttonData: ButtonData?) {
        button.setButtonData(buttonData)
    }
}
