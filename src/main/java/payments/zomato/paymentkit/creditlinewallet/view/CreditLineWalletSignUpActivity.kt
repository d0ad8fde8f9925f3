/*
 * Shows the credit-line wallet sign-up screen: onCreate inflates the layout, binds its views, then
 * builds a CreditLineWalletViewModel through PaymentsViewModelFactory over a repository using
 * PaymentConfig.networkService. A sign-up request is sent as soon as the view model is obtained,
 * and again whenever the retry view or the sign-up button is tapped. Limit text from the view
 * model is written into creditLimitAmount, while sign-up results go to a
 * SwitchingViewModelObserver tied to this activity.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView

class CreditLineWalletSignUpActivity: PaymentsBaseActivity() {

    companion object {
        private val DEFAULT_VALUE = 0
    }

    private lateinit var creditLimitAmount : ZTextView
    private lateinit var firstIconText : ZTextView
    lateinit var noContentView : PaymentsNoContentView
    lateinit var signUpButton :ZButtonWithLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before initViews, since every findViewById there looks up ids in this layout.
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)

        initViews()

        // Must follow initViews: the retry and button listeners read lateinit fields, which throw
        // UninitializedPropertyAccessException if touched before assignment.
        initViewModels()
    }

    /** The credit limit, the grace period message and the page's root, as the wallet state observer reads them. */
    val creditLimitAmountText: ZTextView
        get() = creditLimitAmount
    /**
     * Looked up on every read rather than cached, unlike creditLimitAmountText.
     */
    val gracePeriodMessageText: ZTextView
        get() = findViewById(R.id.grace_period_message)
    val containerView: View?
        get() = findViewById(R.id.credit_line_wallet_container)

    private fun initViews(){
        creditLimitAmount = findViewById(R.id.credit_limit_amount)
        firstIconText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)
    }

    private fun initViewModels(){
        val repository = CreditLineWalletRepository(PaymentConfig.networkService)
        // The lambda runs only when the provider has no stored CreditLineWalletViewModel for this
        // activity, so a recreated activity reuses the existing one.
        val viewModelInitializer = {
            CreditLineWalletViewModel(
                repository,
                resources
            )
        }
        val factory = PaymentsViewModelFactory(viewModelInitializer)
        val viewModelProvider = ViewModelProvider(this, factory)
        val viewModel = viewModelProvider[CreditLineWalletViewModel::class.java]
        // onCreate runs again on recreation, so a rotation sends another sign-up request even
        // though the view model is reused.
        viewModel.requestSignUp()

        noContentView.setRetryClickListener {
            viewModel.requestSignUp()
        }

        signUpButton.setOnClickListener {
            viewModel.requestSignUp()
        }

        viewModel.signUpResult.observe(this, SwitchingViewModelObserver(this, 9))

        // Observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.limitInfo.observe(this) {
            creditLimitAmount.text = it
        }
    }
}
