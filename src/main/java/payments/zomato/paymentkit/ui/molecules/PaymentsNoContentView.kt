package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.commons.network.utils.NetworkUtils

/** The empty / error state of a payments screen, with a retry button. */
class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val noContentView = NoContentView(context)

    init {
        addView(noContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRetryClickListener(listener: OnClickListener) {
        noContentView.setOnRefreshClickListener(listener)
    }

    /** Shows the loader in place of the message and the retry button. */
    fun setLoadingState() {
        visibility = VISIBLE
        noContentView.showLoader(true)
    }

    /** Shows the failure: the no-network message while [context] is offline, the generic error otherwise. */
    fun setErrorState(context: Context) {
        visibility = VISIBLE
        noContentView.setNoContentViewData(NoContentViewData().apply {
            type = if (NetworkUtils.isNetworkAvailable(context)) NoContentViewData.TYPE_ERROR else NoContentViewData.TYPE_NO_NETWORK
        })
    }
}
