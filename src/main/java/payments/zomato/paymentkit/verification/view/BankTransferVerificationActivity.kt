package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.AccountDetails
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.network.BankTransferApi
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel
import payments.zomato.paymentkit.verification.viewmodel.PaymentWaitViewModel

/**
 * The page a payment by bank transfer waits on (launch extras "init_model", "account_details",
 * "polling_data"). It closes with RESULT_OK once the transfer has arrived, RESULT_CANCELED once it
 * is declined or has expired.
 */
class BankTransferVerificationActivity : PaymentsBaseActivity(), BankTransferVerificationFrag.Listener {

    lateinit var viewModel: BankTransferVerificationViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initModel = intent.getSerializableExtra("init_model") as InitModel
        val accountDetails = intent.getSerializableExtra("account_details") as AccountDetails
        val pollingData = intent.getSerializableExtra("polling_data") as PollingData?
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            BankTransferVerificationViewModel(
                RetrofitHelper.createService(BankTransferApi::class.java, null), initModel, accountDetails, pollingData, applicationContext
            )
        })[BankTransferVerificationViewModel::class.java]
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BankTransferVerificationFrag())
                .commitNow()
        }
        viewModel.verificationStatus.observe(this) {
            when (it) {
                PaymentWaitViewModel.STATUS_SUCCESS, PaymentWaitViewModel.STATUS_FAILED -> onVerificationResult()
            }
        }
        viewModel.start()
    }

    /** The payer says the money is sent: its state is asked for now. */
    override fun onActionClicked() {
        viewModel.poll()
    }

    /** Closes the page with the outcome of the transfer. */
    fun onVerificationResult() {
        setResult(if (viewModel.verificationStatus.value == PaymentWaitViewModel.STATUS_SUCCESS) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
