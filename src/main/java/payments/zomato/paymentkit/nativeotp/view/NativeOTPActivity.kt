package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.DispatchingObserver
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.library.locations.address.v2.views.ObserverDispatcher
import com.zomato.crystal.viewmodel.CrystalLiveDataObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantObserver
import com.google.android.material.textfield.TextInputLayout
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.nativeotp.data.NativeOTPApi
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPViewModel
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The bank's OTP for a card payment, typed in the app (launch extra "init_bundle" with the
 * payment's "track_id"). A paid payment closes with RESULT_OK, its track id and payment_status 0;
 * a refused one with the bank's payment_status (1 when the bank's message is shown first).
 */
class NativeOTPActivity : PaymentsBaseActivity() {

    val args: Bundle? get() = intent.getBundleExtra("init_bundle")

    var otpInputLayout: TextInputLayout? = null
        private set
    var otpEditText: EditText? = null
        private set
    var submitButton: ZButtonWithLoader? = null
        private set
    var progressText: View? = null
        private set
    lateinit var nativeOTPErrorText: TextView
        private set
    lateinit var nativeOTPErrorContainer: View
        private set
    lateinit var viewModel: NativeOTPViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_native_otp_activity)
        otpInputLayout = findViewById(R.id.native_otp_input_layout)
        otpEditText = otpInputLayout?.editText
        submitButton = findViewById(R.id.native_otp_submit)
        progressText = findViewById(R.id.native_otp_progress_text)
        nativeOTPErrorText = findViewById(R.id.native_otp_error_text)
        nativeOTPErrorContainer = findViewById(R.id.native_otp_error_container)

        val trackId = args?.getString("track_id")
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            NativeOTPViewModel(RetrofitHelper.createService(NativeOTPApi::class.java, null), trackId)
        })[NativeOTPViewModel::class.java]

        submitButton?.setButtonData(ButtonData().apply { text = getString(R.string.payments_native_otp_submit) })
        submitButton?.setOnClickListener(ImageTextClickListener(this, 21))
        viewModel.loading.observe(this, ChooseRestaurantObserver(this, 3))
        viewModel.loading.observe(this, DispatchingObserver(this, 23))
        viewModel.paidTrackId.observe(this, CrystalLiveDataObserver(this, 7))
        viewModel.failure.observe(this, ObserverDispatcher(this, 2))
    }

    fun submitOtp(otp: String) = viewModel.submitOtp(otp)

    fun trackFailure(eventName: String) = PaymentTracker.trackEvent(eventName, args?.getString("track_id"))

    companion object {
        /** The OTP read from the bank's SMS goes into the field. */
        @JvmStatic
        fun onOtpReceived(activity: NativeOTPActivity, otp: String?) {
            otp?.let { activity.otpEditText?.setText(it) }
        }
    }

    /** The button that submits the OTP for verification. */
    val verifyButton: com.zomato.ui.atomiclib.atom.ZButton?
        get() = submitButton?.button

    /** Covers the verify button while it is disabled, so taps on it are caught. */
    val disabledOverlay: View?
        get() = findViewById(R.id.native_otp_disabled_overlay)

    /** The line above the OTP box that says where the OTP was sent. */
    val otpInfoText: TextView?
        get() = findViewById(R.id.native_otp_info_text)

    /** Same as [progressText], the view shown while the code is checked. */
    val progressContainer: View?
        get() = progressText

    val titleView: TextView?
        get() = findViewById(R.id.native_otp_title)
    val subtitleView: TextView?
        get() = findViewById(R.id.native_otp_subtitle)
    val resendTextView: TextView?
        get() = findViewById(R.id.native_otp_resend_text)

    /** The bank's logo. */
    val logoImageView: ImageView?
        get() = findViewById(R.id.native_otp_logo)

    /** What a resend runs, as the page's model gave it. */
    var resendData: ActionItemData? = null
        private set

    fun setResendData(data: ActionItemData?) {
        resendData = data
    }
}
