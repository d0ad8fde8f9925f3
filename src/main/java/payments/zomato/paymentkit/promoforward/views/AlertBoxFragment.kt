package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData

/**
 * An alert box of the payment screens for the [AlertBoxData] of its arguments ("alert_box_data"); either button closes
 * it, the positive one after telling the [callback].
 */
class AlertBoxFragment : DialogFragment() {

    /** Told of a tap on the positive button. */
    interface Callback {
        fun onAlertBoxClicked(dialog: Dialog?, alertBoxData: AlertBoxData?)
    }

    var callback: Callback? = null

    val alertBoxData: AlertBoxData?
        get() = arguments?.getSerializable(ARG_ALERT_BOX_DATA) as? AlertBoxData

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = alertBoxData
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(data?.subtitle)
        data?.positiveCtaText?.let { builder.setPositiveButton(it) { _, _ -> dismiss() } }
        data?.negativeCtaText?.let { builder.setNegativeButton(it) { _, _ -> dismiss() } }
        val dialog = builder.create()
        if (data?.hasBackground != true) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(ClickDispatcher(this, 18))
        }
        return dialog
    }

    companion object {
        const val ARG_ALERT_BOX_DATA = "alert_box_data"
    }
}
