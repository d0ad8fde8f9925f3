package com.zomato.ui.lib.organisms.snippets.headers

import android.view.View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * Click listener of headers; [kind] selects the header and [target] is its screen. Kind 22: the
 * payment options page's sticky header, whose tap toggles its check box.
 */
class HeaderClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            22 -> (target as PaymentOptionsFragment).stickyHeaderCheckBox?.toggle()
        }
    }
}
