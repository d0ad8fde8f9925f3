/*
 * Adds money to the wallet passed in the intent through a TopUpWalletViewModel built with the
 * top-up API and the wallet id. The submit button's label follows the model's button state. The
 * model's click flags are reset to false before they act, so each tap runs once. The typed amount
 * goes to the server, and a successful answer starts the payment flow under REQUEST_PAYMENT. That
 * flow's result, like the method picked under REQUEST_PAYMENT_METHOD, is handed back to the model.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTypeObserver
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.search.view.DiningSearchObserver
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3Observer
import com.zomato.library.locations.address.v2.views.FragmentEventObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentKitConfig
import payments.zomato.paymentkit.common.PaymentsFunctions
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowHelper
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethod
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.topupwallet.network.TopUpWalletApi
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import android.view.ViewGroup

/**
 * Adds money to a wallet (launch extra "wallet", as the payment options page's "recharge" menu sends
 * it): pick a payment method, type the amount, pay; closes with RESULT_OK once the money is added.
 */
class TopUpWalletActivity : PaymentsBaseActivity() {

    lateinit var viewModel: TopUpWalletViewModel
        private set
    var selectedPaymentInstrument: PaymentInstrument? = null
    var amountEditText: EditText? = null
        private set
    var methodTextView: TextView? = null
        private set
    var submitButton: ZButtonWithLoader? = null
        private set
    private var wallet: ZWallet? = null
    val paymentsFunctions = PaymentsFunctions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_top_up_wallet)
        amountEditText = findViewById(R.id.top_up_amount)
        methodTextView = findViewById(R.id.top_up_method)
        submitButton = findViewById(R.id.top_up_button)
        // The wallet is optional: without it the title is blank and the model gets a null wallet
        // id.
        wallet = intent.getSerializableExtra("wallet") as ZWallet?
        findViewById<TextView>(R.id.top_up_title).text = wallet?.description
        // The factory lambda runs only when this activity has no model yet, so after rotation the
        // earlier model and its state are reused.
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            TopUpWalletViewModel(RetrofitHelper.createService(TopUpWalletApi::class.java, null), wallet?.wallet_id)
        })[TopUpWalletViewModel::class.java]

        // CrystalVideoSnippetClickListener's last case is this page's submit tap.
        submitButton?.setOnClickListener(CrystalVideoSnippetClickListener(this, SUBMIT_CLICK))
        viewModel.submitButtonState.observe(this) {
            // Only PROCEED_TO_ADD_MONEY shows the add-money label; ADD_PAYMENT_METHOD and
            // CHANGE_PAYMENT_METHOD both show the pick-method one.
            val text = if (it == SubmitButtonState.PROCEED_TO_ADD_MONEY) R.string.payments_top_up_add_money
            else R.string.payments_top_up_pick_method
            submitButton?.setButtonData(ButtonData().apply { this.text = getString(text) })
        }
        viewModel.paymentMethodClickLiveData.observe(this) {
            if (it == true) {
                // Reset first because LiveData hands its latest value to new observers, e.g. after
                // rotation, and a flag still true would start the payment step again.
                viewModel.paymentMethodClickLiveData.value = false
                viewModel.paymentTriggered.value = true
            }
        }
        viewModel.paymentTriggered.observe(this, ZomatoPayV3Observer(this, 4))
        viewModel.selectedPaymentInstrument.observe(this, DiningSearchObserver(this, 8))
        // The options page's title wins; with none, the instrument's method type string is shown
        // instead.
        viewModel.selectedPaymentInstrument.observe(this) { methodTextView?.text = viewModel.selectedMethodTitle ?: it?.paymentMethodType }
        viewModel.addMoneyClickLiveData.observe(this) {
            if (it == true) {
                viewModel.addMoneyClickLiveData.value = false
                // The field's text is passed as it stands; addMoney returns at once while an
                // earlier request is still loading.
                viewModel.addMoney(amountEditText?.text?.toString())
            }
        }
        // Binds the layout through its root, the first child of the content frame that
        // setContentView filled.
        viewModel.loading.observe(this, SwitchingViewModelObserver(TopUpWalletBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)), 13))
        viewModel.makePaymentResponse.observe(this) {
            // The amount is read from the field again here, so any edit made while the request ran
            // is what the payment flow receives.
            val request = PaymentRequest(
                amountEditText?.text?.toString(),
                serviceType = PaymentKitConfig.globalServiceType,
                countryId = PaymentKitConfig.globalCountryId,
                trackId = it.trackId
            )
            // Its result comes back to onActivityResult under REQUEST_PAYMENT.
            startActivityForResult(PaymentFlowHelper(this, it, request).createIntent(), REQUEST_PAYMENT)
        }
        viewModel.toastMessage.observe(this, MultiTypeObserver(this, 28))
        viewModel.moneyAdded.observe(this, FragmentEventObserver(this, 7))
    }

    fun handleTopUpSuccess() {
        PaymentTracker.trackEvent("SDKTopUpWalletSuccess", wallet?.wallet_id)
        Toast.makeText(applicationContext, R.string.payments_top_up_added, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PAYMENT_METHOD -> {
                // Only the first extras key is read, as the picked method's type; when the extras
                // are missing or empty it is null and nothing is picked.
                val type = data?.extras?.keySet()?.firstOrNull()
                // The options page hands the picked option under its type; its title names the method (v5 page: a snippet, v2: the method).
                val picked = type?.let { data?.getSerializableExtra(it) }
                val title = (picked as? PaymentSnippetType1Data)?.title?.text ?: (picked as? PaymentMethod)?.title
                // A cancelled pick changes nothing, so the earlier method and button state stay.
                if (resultCode == Activity.RESULT_OK && type != null) viewModel.onPaymentMethodPicked(PaymentInstrument(type), title)
            }
            // Any result other than RESULT_OK passes null, which the model treats as unpaid: it
            // shows the generic error and asks for another method.
            REQUEST_PAYMENT -> viewModel.onPaymentResult(if (resultCode == Activity.RESULT_OK) data?.extras else null)
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult; any other code is ignored there.
         */
        const val REQUEST_PAYMENT_METHOD = 1
        const val REQUEST_PAYMENT = 2
        private const val SUBMIT_CLICK = 12
    }
}
