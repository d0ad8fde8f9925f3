package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.databinding.LayoutCartDeliveryInstructionBinding
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The delivery instructions row of a cart. A tap on the row (passed on to its [binding]'s clickable view), or on its top
 * right button (shown only when the data has one), goes to [interaction]; the button's tap is tracked unless its data
 * opts out.
 */
class CartDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartDeliveryInstructionInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CartDeliveryInstructionData> {

    val binding: LayoutCartDeliveryInstructionBinding
    private val icon: ZIconFontTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val topRightButton: ZButton

    var currentData: CartDeliveryInstructionData? = null
        private set

    init {
        binding = LayoutCartDeliveryInstructionBinding.inflate(LayoutInflater.from(context), this)
        icon = findViewById(R.id.delivery_instruction_icon)
        title = findViewById(R.id.delivery_instruction_title)
        subtitle = findViewById(R.id.delivery_instruction_subtitle)
        topRightButton = findViewById(R.id.delivery_instruction_button)
        setOnClickListener(ViewClickDispatcher(this, 2))
    }

    /** After the button's tap has gone to [interaction], the row shows its bound data again. */
    fun afterInteraction() {
        setData(currentData)
    }

    override fun setData(data: CartDeliveryInstructionData?) {
        currentData = data
        binding.clickableView.setOnClickListener(data?.let { SnippetActionClickListener(0, this, it) })
        AtomicViewUtils.setIconData(icon, data?.icon)
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        val button = data?.topRightButton
        if (button == null) {
            topRightButton.visibility = View.GONE
        } else {
            topRightButton.visibility = View.VISIBLE
            topRightButton.setButtonData(button)
            topRightButton.setOnClickListener(CartDeliveryClickListener(this, data, button, 0))
        }
    }
}
