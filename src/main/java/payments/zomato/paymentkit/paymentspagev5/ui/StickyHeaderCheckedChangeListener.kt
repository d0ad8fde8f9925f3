package payments.zomato.paymentkit.paymentspagev5.ui

import android.widget.CompoundButton
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler

/**
 * The check box of the payment options page's sticky header: keeps the tick in [data] and runs the
 * box's click action on the page's [fragment].
 */
class StickyHeaderCheckedChangeListener(
    private val data: ImageTextCheckBox3Data,
    private val fragment: PaymentOptionsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val checkBoxData = data.checkBoxData ?: return
        checkBoxData.isChecked = isChecked
        checkBoxData.clickActionData?.let {
            PaymentsClickActionHandler.handleClickAction(it, fragment.activity, fragment.messageHandler)
        }
    }
}
