package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.OrderCancelBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cart's sheet that lets an order be cancelled while its progress bar runs. */
class OrderCancelBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: OrderCancelBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OrderCancelBottomSheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The sheet's binding while its view exists. */
    fun getViewBinding(): ViewBinding? = binding

    /** Set when the cancel button is tapped, so the dismissal that follows is told apart from others. */
    var isCancelClicked: Boolean = false

    /** Hears the cancel tap. */
    var cancelListener: CancelListener? = null

    interface CancelListener {
        fun onCancelClicked()
    }

    fun getBinding(): ViewBinding? = binding
}
