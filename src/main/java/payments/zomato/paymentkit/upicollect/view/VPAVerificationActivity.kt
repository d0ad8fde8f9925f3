package payments.zomato.paymentkit.upicollect.view

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.DispatchingObserver
import com.zomato.library.locations.address.v2.views.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.SheetEventObserver
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetView
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.network.UPICollectApi
import payments.zomato.paymentkit.upicollect.viewmodel.VPAVerificationViewModel
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.viewmodel.PaymentWaitViewModel

/**
 * The page shown while a UPI collect request waits in the payer's UPI app (launch extras
 * "init_model" and "polling_data"): the UPI id and the time left. It closes with RESULT_OK once
 * the payment is approved, RESULT_CANCELED once it is declined or has expired.
 */
class VPAVerificationActivity : PaymentsBaseActivity() {

    var vpaTextView: TextView? = null
        private set
    var progressBar: ProgressBar? = null
        private set
    lateinit var viewModel: VPAVerificationViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_vpa_verification_activity)
        vpaTextView = findViewById(R.id.vpa_verification_vpa)
        progressBar = findViewById(R.id.vpa_verification_progress)

        val initModel = intent.getSerializableExtra("init_model") as InitModel
        val pollingData = intent.getSerializableExtra("polling_data") as PollingData?
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            VPAVerificationViewModel(RetrofitHelper.createService(UPICollectApi::class.java, null), initModel, pollingData)
        })[VPAVerificationViewModel::class.java]

        viewModel.vpaText.observe(this, DispatchingObserver(this, 25))
        viewModel.maxProgress.observe(this, SheetEventObserver(this, 27))
        viewModel.progress.observe(this, ObserverDispatcher2(this, 28))
        viewModel.verificationStatus.observe(this, ObserverDispatcher(this, 5))
        viewModel.start()
    }

    /** Closes the page with the outcome of the request. */
    fun finishVerification() {
        setResult(if (viewModel.verificationStatus.value == PaymentWaitViewModel.STATUS_SUCCESS) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /** The row of UPI apps the request can be approved in. */
    val snippetView: MultiImageTextSnippetView?
        get() = findViewById(R.id.vpa_verification_snippet)

    /** The logo of the UPI app the request went to. */
    val logoImageView: ImageView?
        get() = findViewById(R.id.vpa_verification_logo)
}
