package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.faq.views.ActionClickListener
import com.library.zomato.ordering.common.OrderSDK

/**
 * Tells the user the restaurant isn't delivering now. Its button refreshes the page in a
 * single-restaurant app ([listener]) and otherwise lets the app handle the closed delivery; its
 * close button just closes it ([isCloseClicked]).
 */
class DeliveryClosedDialogFragment : DialogFragment() {

    fun interface Listener {
        fun refresh()
    }

    var parentActivity: Activity? = null
    var listener: Listener? = null
    var isCloseClicked = false
    var closedDialog: Dialog? = null

    /** Set once the okay button was handled, whether or not the activity could act on it. */
    var isActionTaken = false

    /** Same as [closedDialog]. */
    val deliveryDialog: Dialog?
        get() = closedDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentActivity = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(arguments?.getString(KEY_MESSAGE))
            .setPositiveButton(R.string.ordering2_okay) { _, _ -> onOkayClicked() }
            .setNegativeButton(R.string.ordering2_close) { _, _ -> ActionClickListener(this, 19).onClick(null) }
            .create()
            .also { closedDialog = it }

    fun onOkayClicked() {
        isActionTaken = true
        val activity = parentActivity?.takeIf { !it.isDestroyed && !it.isFinishing } ?: return
        if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
            listener?.refresh()
        } else {
            OrderSDK.getInstance().orderListener?.handleDeliveryClosed(activity)
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?) = DeliveryClosedDialogFragment().apply { arguments = bundleOf(KEY_MESSAGE to message) }
    }
}
