package payments.zomato.paymentkit.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.tabbed.fragment.TabActionItemClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shows a [PaymentsPopupType1Data]: its title, message and positive button. A tap on the button
 * hands the popup's positive action to [actionListener] and is tracked unless the button opts out.
 */
class PaymentsPopupType1Dialog(
    context: Context,
    val data: PaymentsPopupType1Data,
    val actionListener: ActionListener
) : Dialog(context) {

    /** Told of the popup action the user chose. */
    interface ActionListener {
        fun onActionClicked(action: ButtonData?)
    }

    init {
        val title = ZTextView(context).apply { text = data.title?.text }
        val message = ZTextView(context).apply { text = data.message?.text }
        val positiveButton = ZButton(context)
        val positiveAction = data.positiveAction
        if (positiveAction == null) {
            positiveButton.visibility = View.GONE
        } else {
            positiveButton.setButtonData(positiveAction)
            positiveButton.setOnClickListener(TabActionItemClickListener(1, data, this, positiveAction))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(message)
            addView(positiveButton)
        })
    }
}
