package androidx.compose.ui.platform

import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

/**
 * Runs the delayed action that [type] selects for [target]: 8, the post-order payment page closes.
 */
class i_2(@JvmField val target: Any, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            8 -> (target as PostOrderPaymentActivity).finish()
        }
    }
}
