/*
 * Reads the payment and its track id from the launch intent and builds a PaymentsViewModel for
 * them through a factory. It starts the view model only on a fresh create, so a recreated activity
 * does not open a step again. The view model's step events are observed here. Closing pages come
 * back through onActivityResult, which passes their outcome to the view model by request code. The
 * view model's result bundle then ends the activity.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.application.zomato.tabbed.home.ResultDispatcher
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.viewmodel.PaymentsViewModel

/**
 * Carries on a payment the server has taken (launch extras "make_payment_response" and "track_id",
 * as [payments.zomato.paymentkit.flowfactory.helper.PaymentFlowHelper] puts them): opens the page of
 * the step it waits on and closes with the payment's outcome ("track_id", "payment_status", "message").
 */
class PaymentsActivity : PaymentsBaseActivity() {

    /**
     * onActivityResult acts only on this code and otpRequestCode; a result under any other code is
     * ignored there.
     */
    val vpaVerificationRequestCode = 1001
    val otpRequestCode = 1002
    val linkWalletRequestCode = 1003
    val walletRequestCode = 1004

    lateinit var viewModel: PaymentsViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity)
        // A missing extra gives a null response, whose null flowType and status make start finish
        // at once with STATUS_FAILED and no message.
        val response = intent.getSerializableExtra("make_payment_response") as MakePaymentResponse?
        val trackId = intent.extras?.getString("track_id")
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            PaymentsViewModel(response, trackId)
        })[PaymentsViewModel::class.java]

        viewModel.vpaVerification.observe(this, ResultDispatcher(this, 28))
        viewModel.nativeOtp.observe(this, CallbackDispatcher(this, 27))
        viewModel.result.observe(this) { finishWithResult(Intent().putExtras(it)) }
        if (savedInstanceState == null) viewModel.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            vpaVerificationRequestCode -> viewModel.onVerificationResult(resultCode == Activity.RESULT_OK)
            // A cancelled OTP page, or one closing without extras, counts as failed; an OK result
            // with extras passes its own status on, STATUS_UNKNOWN if absent.
            otpRequestCode -> viewModel.onOtpResult(if (resultCode == Activity.RESULT_OK) data?.extras else null)
        }
    }

    /**
     * The outcome goes back as RESULT_OK even for a failed payment, so the opener must read
     * payment_status.
     */
    fun finishWithResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
