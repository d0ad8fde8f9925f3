package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.android.zcommons.utils.PriceFormatUtils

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
    private val footerView: TextView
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
        footerView = findViewById(R.id.menu_button_footer)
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

    fun setNextPriceFooter(text: String?) = setTextOrHide(footerView, text)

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
}
