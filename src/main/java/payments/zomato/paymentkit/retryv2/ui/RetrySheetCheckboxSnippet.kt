package payments.zomato.paymentkit.retryv2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.retryv2.viewmodel.RetryV2ViewModel

/**
 * The retry sheet's checkbox row: a checkbox ([R.id.checkbox]) beside its title ([R.id.title]) and
 * subtitle ([R.id.subtitle]). Toggling writes the state back into the row's data, so whoever holds
 * the data reads the current state; a row with a click action hands it to the interaction on toggle.
 */
class RetrySheetCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val checkbox = ZCheckBox(context).apply { id = R.id.checkbox }
    private val title = ZTextView(context).apply { id = R.id.title }
    private val subtitle = ZTextView(context).apply { id = R.id.subtitle; visibility = View.GONE }
    private var interaction: RetryV2ViewModel? = null
    private var data: CartLocationData.CheckboxContainer? = null

    init {
        orientation = HORIZONTAL
        addView(checkbox)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        checkbox.setOnCheckedChangeListener { _, checked ->
            val row = data ?: return@setOnCheckedChangeListener
            row.isChecked = checked
            row.clickAction?.let { interaction?.handleClickAction(it) }
        }
    }

    fun setSnippetInteraction(interaction: RetryV2ViewModel?) {
        this.interaction = interaction
    }

    fun setData(data: CartLocationData.CheckboxContainer?) {
        this.data = null
        checkbox.isChecked = data?.isChecked == true
        AtomicViewUtils.setTextData(title, data?.titleData)
        data?.layoutConfigData?.let {
            setPadding(
                if (it.paddingStart != 0) AtomicViewUtils.getDimension(it.paddingStart) else 0,
                if (it.paddingTop != 0) AtomicViewUtils.getDimension(it.paddingTop) else 0,
                0,
                0
            )
        }
        this.data = data
    }
}
