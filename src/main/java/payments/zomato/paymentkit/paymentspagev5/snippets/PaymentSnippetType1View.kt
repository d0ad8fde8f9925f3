/*
 * Lays out a payment method row as a horizontal strip: a title over a subtitle that fill the spare
 * width, then the right icon. A renderer builds one such view for each holder and binds each item
 * into it. Clicks on the row and on the icon go to listener objects that are built with this view.
 * The bound item stays readable through currentData and data, which are null until setData first
 * runs.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Shows a [PaymentSnippetType1Data]: a tap on the row (through [MultiTypeClickListener] type 13)
 * runs the subtitle's suffix icon action when it has one, else goes to
 * [Interaction.onPaymentSnippetType1ContainerClicked]; a tap on the right icon runs its own action
 * when it has one (through [ClickDispatcher] type 19).
 */
class PaymentSnippetType1View(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData)
    }

    /**
     * Changed only by setData; it holds whatever the last bind passed, including null.
     */
    var currentData: PaymentSnippetType1Data? = null
        private set

    /**
     * A read-only alias of currentData for callers, so they cannot replace the bound item.
     */
    val data get() = currentData

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val rightIcon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = AtomicViewUtils.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        // The column gets width 0 and weight 1, so it takes all the width the icon leaves and a
        // long title cannot push the icon off the row.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon)
        setOnClickListener(MultiTypeClickListener(this, 13))
        rightIcon.setOnClickListener(ClickDispatcher(this, 19))
    }

    /**
     * Stores the item before filling the views, so anything that reads currentData afterwards sees
     * this item; a null item passes null to all three views.
     */
    fun setData(data: PaymentSnippetType1Data?) {
        currentData = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitleData)
        AtomicViewUtils.setIconData(rightIcon, data?.rightIconData)
    }
}

class PaymentSnippetType1VR(private val interaction: PaymentSnippetType1View.Interaction?) :
    ViewRenderer<PaymentSnippetType1Data, RecyclerView.ViewHolder>(PaymentSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = PaymentSnippetType1View(parent.context, interaction)
        // The view sets no layout params of its own, so MATCH_PARENT here makes each row span the
        // list's width.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An empty holder is enough because the view keeps its own child references.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The cast holds because createViewHolder makes only PaymentSnippetType1View holders for this
     * renderer.
     */
    override fun bindView(item: PaymentSnippetType1Data, holder: RecyclerView.ViewHolder) =
        (holder.itemView as PaymentSnippetType1View).setData(item)
}
