package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTypeObserver
import com.application.zomato.collections.v14.views.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher2
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher3
import com.application.zomato.feedingindia.cartPage.view.ScreenObserver
import com.application.zomato.gold.newgold.cart.views.PaymentStatusObserver
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

/**
 * The page that pays for an order after it is placed: a container for the payment flow's
 * fragments and a loader over it. A failure is shown in a [PostOrderPaymentBottomSheet]; closing
 * that sheet closes the page, its retry pays again. The page's payment data comes in the launch
 * extra [EXTRA_PAGE_DATA]; the payment starts when the page opens.
 */
class PostOrderPaymentActivity : AppCompatActivity(), PostOrderPaymentBottomSheet.Interaction,
    PostOrderPaymentBottomSheet.ActionListener {

    lateinit var viewModel: PostOrderPaymentVMImpl
        private set

    /** Handler of the delayed follow-ups of the payment flow, made on first use. */
    var handler: Handler? = null

    var loaderContainer: View? = null
        private set

    /** The method type picked on the payment options page, kept in the page's state for a retry after process death. */
    private var pickedMethodType: String? = null

    /** Holds the fragments of the payment flow (e.g. the card CVV step). */
    var container: FrameLayout? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_order_payment)
        loaderContainer = findViewById(R.id.post_order_payment_loader)
        container = findViewById(R.id.post_order_payment_container)
        val pageData = intent.getSerializableExtra(EXTRA_PAGE_DATA) as? NextPageDataSelectPaymentMethod
        pickedMethodType = savedInstanceState?.getString(KEY_PICKED_METHOD_TYPE)
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            PostOrderPaymentVMImpl(pageData, PostOrderPaymentHelperImpl(applicationContext,
                RetrofitHelper.createService(PostOrderPaymentApi::class.java, null), pageData?.paymentsData, pickedMethodType))
        })[PostOrderPaymentVMImpl::class.java]
        viewModel.getPaymentProgressLD().observe(this, DispatchingObserver(this, 9))
        viewModel.getShowToastLD().observe(this, ObserverDispatcher3(this, 6))
        viewModel.getPaymentFailureLD().observe(this, PaymentStatusObserver(1, viewModel, this))
        viewModel.getOpenCardNoCvvFlow().observe(this, ScreenObserver(this, 11))
        viewModel.getCloseCardNoCvvFlow().observe(this, MultiTypeObserver(this, 9))
        viewModel.getDismissProgressLD().observe(this, ObserverDispatcher2(this, 9))
        viewModel.getStartActivityForResult().observe(this) { startActivityForResult(it.first, it.second) }
        viewModel.getPaymentSuccessfulLD().observe(this) { onPaymentComplete() }
        viewModel.getStartPlaceOrderProgress().observe(this) { onPaymentComplete() }
        if (savedInstanceState == null) viewModel.startPaymentSdk()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The options page hands the picked option under its method type (as the helper reads it).
        if (requestCode == PostOrderPaymentHelperImpl.REQUEST_CODE_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            data?.extras?.keySet()?.firstOrNull()?.let { pickedMethodType = it }
        }
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PICKED_METHOD_TYPE, pickedMethodType)
    }

    override fun retryPayment() {
        viewModel.retryPayment()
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

    companion object {
        /** The launch extra of the page's payment data. */
        const val EXTRA_PAGE_DATA = "next_page_data"
        private const val KEY_PICKED_METHOD_TYPE = "picked_method_type"
    }
}
