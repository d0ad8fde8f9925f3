package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickActionListener
import com.application.zomato.loginConsent.ClickDispatchListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown over the post-order payment page when a payment fails: the failure's title and
 * message, a retry button (its text from the failure) and a close button. Retry goes to
 * [actionListener], close to [interaction]; a sheet dismissed any other way reports a close, except
 * when the page is turned or put away (its state saved), which takes the sheet down without a close.
 */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment() {

    /** The host told about a close of the sheet. */
    interface Interaction {
        fun onCloseClicked()
    }

    /** The host that retries the payment. */
    interface ActionListener {
        fun retryPayment()
    }

    var interaction: Interaction? = null
    var actionListener: ActionListener? = null

    /** Set when the close was already reported, so the dismiss does not report it again. */
    var isDismissHandled: Boolean = false

    /** Set when the sheet was dismissed to retry the payment, which is no close. */
    var isRetryTriggered: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = interaction ?: (context as? Interaction)
        actionListener = actionListener ?: (context as? ActionListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.post_order_payment_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? PostOrderBottomSheetInitModel
        val failure = initModel?.failureData
        view.findViewById<TextView>(R.id.post_order_payment_title).text = failure?.title
        view.findViewById<TextView>(R.id.post_order_payment_message).text = failure?.message
        view.findViewById<TextView>(R.id.post_order_payment_retry).apply {
            text = failure?.buttonText
            setOnClickListener(ClickActionListener(this@PostOrderPaymentBottomSheet, 7))
        }
        view.findViewById<View>(R.id.post_order_payment_close).setOnClickListener(ClickDispatchListener(this, 7))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isDismissHandled && !isRetryTriggered && !isStateSaved) {
            isDismissHandled = true
            interaction?.onCloseClicked()
        }
    }

    companion object {
        const val TAG = "PostOrderPaymentBottomSheet"
        private const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: PostOrderBottomSheetInitModel): PostOrderPaymentBottomSheet =
            PostOrderPaymentBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
            }
    }
}
