package com.library.zomato.ordering.menucart

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import java.io.Serializable

/**
 * The checkout button of the cart. It shows the place-order text of its [cartButtonData], or a
 * loader while the cart is being calculated. [glowStartTime] is when the button's glow started
 * (0 when it does not glow). Above it, a checkout tooltip shows the data's message when the cart
 * opens ([showCheckoutTooltip]; [lastTooltipShownAt] 0 until it showed).
 */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page that places the order when the button is tapped. */
    interface NewCartButtonClickListener {
        fun onCartButtonClicked(buttonState: Int, cartButtonData: CartButtonData?, extraParams: HashMap<String, String>?)

        /** A tap that carries no button state. */
        fun onCartButtonClicked()
    }

    /** What the button shows: the checkout texts, or a loader. */
    data class CartButtonData(
        val loader: Boolean = false,
        val cartButtonCheckoutData: CartButtonCheckoutData? = null,
        /** What a tap does next (the button's state). */
        val nextActionType: Int = 0
    ) : Serializable {
        /** The checkout tooltip's text. */
        val messageText: String? get() = cartButtonCheckoutData?.messageText
    }

    data class CartButtonCheckoutData(
        @SerializedName("place_order_text") @Expose val placeOrderText: String? = null,
        @SerializedName("message_text") @Expose val messageText: String? = null
    ) : Serializable

    /** The views of the button. */
    class Binding(root: View) {
        val containerData: LinearLayout = root.findViewById(R.id.container_data)
        val title: ZTextView = root.findViewById(R.id.title)
        val loader: ProgressBar = root.findViewById(R.id.loader)
        val tooltipView: ZTextView = root.findViewById(R.id.tooltip_view)
    }

    val binding: Binding

    var cartButtonData: CartButtonData? = null
        private set
    var glowStartTime: Long = 0L
    var buttonState: Int = 0
    var extraParams: HashMap<String, String>? = null
    var clickTrackingData: Any? = null
    /** Whether the button offers its checkout tooltip: the data carries its message. */
    val showCheckoutTooltip: Boolean get() = cartButtonData?.messageText != null
    var lastTooltipShownAt: Long = 0L
    var checkoutTooltip: ObjectAnimator? = null

    init {
        inflate(context, R.layout.new_cart_button, this)
        binding = Binding(this)
    }

    fun setCartButtonData(data: CartButtonData) {
        cartButtonData = data
        binding.loader.visibility = if (data.loader) View.VISIBLE else View.GONE
        binding.containerData.visibility = if (data.loader) View.INVISIBLE else View.VISIBLE
        binding.title.text = data.cartButtonCheckoutData?.placeOrderText
    }

    /** An empty cart can't be checked out: the button is off while [isEmpty]. */
    fun updateState(isEmpty: Boolean) {
        isEnabled = !isEmpty
    }
}
