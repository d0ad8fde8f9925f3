package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.MultiTaskRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.crystal.view.ObserverRouter
import com.zomato.crystal.viewmodel.SwitchingObserver
import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3SecondaryObserver
import com.zomato.library.locations.address.v2.views.FragmentEventObserver
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.common.PaymentsViewModelFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * The payment retry page: the failure image (or a cross when there is none), the title and
 * subtitle of the failure and the title over the recommended payment options. [aspectRatio] is
 * the image's height to width; [trackId] and [trackingSource] name the payment in its events. A tap
 * on the footer button whose action is to place the order closes the page (through [ClickDispatcher] type 21).
 */
class RetryFragment : Fragment() {

    var ivImage: ImageView? = null
        private set
    var ivCross: View? = null
        private set
    var title: TextView? = null
        private set
    var subTitle: TextView? = null
        private set
    var rvTitle: TextView? = null

    var footerButton: ZButton? = null

    /** The tracking payload sent with the footer button's events. */
    var trackingData: String? = null
        private set

    val aspectRatio: Float
        get() = arguments?.getFloat(ARG_ASPECT_RATIO, DEFAULT_ASPECT_RATIO) ?: DEFAULT_ASPECT_RATIO

    val trackId: String?
        get() = arguments?.getString(ARG_TRACK_ID)

    val trackingSource: String?
        get() = arguments?.getString(ARG_TRACKING_SOURCE)

    /** The page's view model: the failed payment ([trackId]) retried and what the server answers. */
    lateinit var retryViewModel: RetryViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trackId = trackId
        retryViewModel = ViewModelProvider(this, PaymentsViewModelFactory {
            RetryViewModel(trackId, PaymentConfig.networkService)
        })[RetryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_retry_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivImage = view.findViewById(R.id.payments_retry_image)
        ivCross = view.findViewById(R.id.payments_retry_cross)
        title = view.findViewById(R.id.payments_retry_title)
        subTitle = view.findViewById(R.id.payments_retry_subtitle)
        rvTitle = view.findViewById(R.id.payments_retry_options_title)
        footerButton = view.findViewById(R.id.payments_retry_footer_button)
        footerButton?.setOnClickListener(ClickDispatcher(this, 21))
        MultiTaskRunnable(TASK_IMAGE_HEIGHT, this, view).run()
        with(retryViewModel) {
            imageLiveData.observe(viewLifecycleOwner, ObserverRouter(this@RetryFragment, 10))
            titleLiveData.observe(viewLifecycleOwner, ZomatoPayV3SecondaryObserver(this@RetryFragment, 5))
            subtitleLiveData.observe(viewLifecycleOwner, FragmentEventObserver(this@RetryFragment, 6))
            optionsTitleLiveData.observe(viewLifecycleOwner, SwitchingObserver(this@RetryFragment, 11))
            buttonLiveData.observe(viewLifecycleOwner, SwitchingViewModelObserver(this@RetryFragment, 12))
            if (savedInstanceState == null) retry(retryData)
        }
    }

    override fun onDestroyView() {
        ivImage = null
        ivCross = null
        title = null
        subTitle = null
        rvTitle = null
        footerButton = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ASPECT_RATIO = "aspect_ratio"
        private const val ARG_TRACK_ID = "track_id"
        private const val ARG_TRACKING_SOURCE = "tracking_source"
        private const val DEFAULT_ASPECT_RATIO = 0.5f
        /** `MultiTaskRunnable`'s task that sizes the page's image from [aspectRatio]. */
        private const val TASK_IMAGE_HEIGHT = 17

        @JvmStatic
        fun newInstance(trackId: String?, trackingSource: String?, aspectRatio: Float = DEFAULT_ASPECT_RATIO): RetryFragment =
            RetryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TRACK_ID, trackId)
                    putString(ARG_TRACKING_SOURCE, trackingSource)
                    putFloat(ARG_ASPECT_RATIO, aspectRatio)
                }
            }
    }

    /** The request the payment page was opened with, passed on when the full option list opens from here. */
    var paymentMethodRequest: PaymentMethodRequest? = null

    /** Ends the retry page's activity with [data] as its result (canceled when [isCancelled]). */
    fun finishWithResult(data: Intent, isCancelled: Boolean) {
        activity?.run {
            setResult(if (isCancelled) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
            finish()
        }
    }
}
