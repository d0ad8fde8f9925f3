package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.application.zomato.databinding.MenuButtonBinding
import com.zomato.android.zcommons.utils.PriceFormatUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment

/**
 * The menu's checkout button: the item count (with its extra text), the price and the struck-out
 * price before discount, the taxes (one line) and a footer under the price, the messages (green when
 * positive) and the label of the next step. A tap ([handleClick]) goes to [clickListener] only while
 * it is enabled.
 */
class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val quantityView: TextView
    private val priceView: TextView
    private val oldPriceView: TextView
    private val taxView: TextView
    private val priceFooterView: TextView
    private val messageView: TextView
    private val nextView: TextView

    private var price = 0.0
    var isButtonEnabled = true
        private set
    var clickListener: View.OnClickListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.menu_button, this)
        quantityView = findViewById(R.id.menu_button_quantity)
        priceView = findViewById(R.id.menu_button_price)
        oldPriceView = findViewById(R.id.menu_button_old_price)
        taxView = findViewById(R.id.menu_button_tax)
        priceFooterView = findViewById(R.id.menu_button_footer)
        messageView = findViewById(R.id.menu_button_message)
        nextView = findViewById(R.id.menu_button_next)
        oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setQuantity(count: Int, extraText: String?, animate: Boolean) {
        val text = if (extraText.isNullOrEmpty()) count.toString() else "$count $extraText"
        if (animate && quantityView.text.toString() != text) {
            quantityView.alpha = 0f
            quantityView.animate().alpha(1f).start()
        }
        quantityView.text = text
    }

    fun setPrice(price: Double) {
        this.price = price
        priceView.text = PriceFormatUtils.formatPrice(price)
    }

    /** The price before discount, shown struck out only when it is above the price. */
    fun setOldItemPrice(oldPrice: Double) {
        oldPriceView.text = PriceFormatUtils.formatPrice(oldPrice)
        oldPriceView.visibility = if (oldPrice > price) View.VISIBLE else View.GONE
    }

    fun setTax(taxes: List<String>) = setTextOrHide(taxView, taxes.joinToString(", "))

    fun setNextPriceFooter(text: String?) = setTextOrHide(priceFooterView, text)

    fun setMessage(messages: List<String>, positive: Boolean) {
        setTextOrHide(messageView, messages.joinToString("\n"))
        messageView.setTextColor(
            ContextCompat.getColor(context, if (positive) R.color.sushi_green_500 else R.color.sushi_red_500)
        )
    }

    fun setButtonEnabled(enabled: Boolean, animate: Boolean) {
        isButtonEnabled = enabled
        val alpha = if (enabled) 1f else 0.5f
        if (animate) animate().alpha(alpha).start() else this.alpha = alpha
    }

    fun setNextMessage(message: String?) {
        nextView.text = message
    }

    fun handleClick() {
        if (isButtonEnabled) clickListener?.onClick(this)
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Told when the mini cart opens or closes; [bySource] when something other than a tap on the button (e.g. the AR menu) did it. */
    interface ExpandStateListener {
        fun onExpandStateChanged(isExpanded: Boolean, bySource: Boolean)
    }

    /** The button's own row; hidden while the mini cart is open. */
    val binding: MenuButtonBinding = MenuButtonBinding.bind(this)

    /** The page's mini cart under the button, when the page has one. */
    var miniCartHelper: MiniCartHelper? = null

    /** Whether the mini cart is open. */
    var isExpanded = false

    /** The page's views of the open mini cart: the dimmed page behind it, its list and its footer. */
    var overlayView: View? = null
    var expandedContainer: View? = null
    var footerView: View? = null

    /** The mini cart's rows. */
    var adapter: UniversalAdapter? = null

    var listener: ExpandStateListener? = null

    /** The button's row shows only while the mini cart is closed. */
    fun refreshState() {
        binding.collapsedView.visibility = if (isExpanded) View.GONE else View.VISIBLE
    }

    /** Closes the mini cart; [source] names what closed it when it was not a tap on the button. */
    fun hide(source: String? = null) {
        isExpanded = false
        overlayView?.visibility = View.GONE
        expandedContainer?.visibility = View.GONE
        footerView?.visibility = View.GONE
        refreshState()
        listener?.onExpandStateChanged(false, source != null)
    }

    /** Closes the open mini cart, as [hide] does. */
    fun collapse(source: String? = null) = hide(source)

    /** The mini cart's setup, when the page has a mini cart. */
    var miniCartConfig: MiniCartSheetFragment.MiniCartConfig? = null

    /** The checkout config type of the page the button is on. */
    var checkoutType: String? = null

    /** Sets the button up with a mini cart ([config]) whose rows draw with [renderers]; [fragment] hears it open and close. */
    fun setupButton(config: MiniCartSheetFragment.MiniCartConfig, renderers: MutableList<Any>, fragment: Fragment, checkoutType: String?) {
        miniCartConfig = config
        adapter = UniversalAdapter(renderers)
        listener = fragment as? ExpandStateListener
        setupViews(checkoutType)
    }

    /** Sets the button up for the page's [checkoutType]. */
    fun setupViews(checkoutType: String?) {
        this.checkoutType = checkoutType
        refreshState()
    }

    /** A tap on the dimmed page behind the open mini cart runs [listener]. */
    fun setRootViewListener(listener: () -> Unit) {
        overlayView?.setOnClickListener { listener() }
    }

    /** A tap on the button runs [listener] while the button is enabled. */
    fun setCheckoutClickListener(listener: () -> Unit) {
        clickListener = View.OnClickListener { listener() }
        setOnClickListener(ClickDispatcher2(this, 12))
    }
}
