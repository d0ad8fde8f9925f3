package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The page that pays for an order after it is placed: a container for the payment flow's
 * fragments and a loader over it. A failure is shown in a [PostOrderPaymentBottomSheet]; closing
 * that sheet closes the page.
 */
class PostOrderPaymentActivity : AppCompatActivity(), PostOrderPaymentBottomSheet.Interaction {

    /** Handler of the delayed follow-ups of the payment flow, made on first use. */
    var handler: Handler? = null

    var loaderContainer: View? = null
        private set

    /** Holds the fragments of the payment flow (e.g. the card CVV step). */
    var container: FrameLayout? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        loaderContainer = findViewById(R.id.post_order_payment_loader)
        container = findViewById(R.id.post_order_payment_container)
    }

    /** Shows the sheet for [initModel], replacing one already shown. */
    fun showBottomSheet(initModel: PostOrderBottomSheetInitModel) {
        if (isFinishing || isDestroyed) return
        (supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as? PostOrderPaymentBottomSheet)?.apply {
            isDismissHandled = true
            dismissAllowingStateLoss()
        }
        PostOrderPaymentBottomSheet.newInstance(initModel).show(supportFragmentManager, PostOrderPaymentBottomSheet.TAG)
    }

    /** The payment has no failure (any more): a failure sheet still shown goes away. */
    fun handleNoFailure() {
        (supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as? PostOrderPaymentBottomSheet)?.apply {
            isDismissHandled = true
            dismissAllowingStateLoss()
        }
    }

    /** The order is paid: the page closes with an OK result. */
    fun onPaymentComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCloseClicked() {
        finish()
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
