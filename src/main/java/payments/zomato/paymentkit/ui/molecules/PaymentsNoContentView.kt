package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.nocontentview.NoContentView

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
}
