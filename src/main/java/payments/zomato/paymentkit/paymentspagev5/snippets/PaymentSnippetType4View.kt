/*
 * Builds a payment row that takes an input, as a vertical stack: the title, a 12dp triangle square
 * with id R.id.triangle, the text field and the error text. A renderer creates one view for each
 * holder. setData copies the title and the hint, then applies the item's selection to the field
 * through PaymentSnippetType4Utils, and only after that the error and the triangle, because the
 * triangle rule reads the field's visibility that the selection step has just set. A tap does not
 * change the selection directly; it posts a runnable built with this view.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.video.ConditionalRunnable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Shows a [PaymentSnippetType4Data]: its title row, and while selected the triangle, its field and
 * its error. A tap on the row selects it (a posted [ConditionalRunnable]); [listener] hears it.
 */
class PaymentSnippetType4View(context: Context, val listener: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onPaymentSnippetType4SelectionChanged(data: PaymentSnippetType4Data, isSelected: Boolean, source: Int)
    }

    /**
     * Null until the first bind.
     */
    var data: PaymentSnippetType4Data? = null
        private set

    private val titleView = ZTextView(context)
    /**
     * Public, like errorView, so code outside the view can reach the field and the error.
     */
    val textFieldBase = ZTextInputField(context)
    val errorView = ZTextView(context)

    init {
        orientation = VERTICAL
        val padding = AtomicViewUtils.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        val size = AtomicViewUtils.dpToPx(12)
        // Not kept in a field; setData finds it by this id, so no other child may use
        // R.id.triangle.
        addView(View(context).apply {
            id = R.id.triangle
            setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        }, LayoutParams(size, size))
        addView(textFieldBase)
        addView(errorView)
        // post queues the runnable on the view's message queue, so it runs after this click
        // handler returns.
        setOnClickListener { post(ConditionalRunnable(this, true)) }
    }

    fun setData(data: PaymentSnippetType4Data?) {
        this.data = data
        AtomicViewUtils.setTextData(titleView, data?.title)
        textFieldBase.editText.hint = data?.placeholder
        // Passing no listener with source 0 means a bind reports no selection change; e.g. an item
        // with isSelected true shows its field again after recycling.
        PaymentSnippetType4Utils.updateSelection(data, data?.isSelected == true, 0, textFieldBase, null)
        // Must come after updateSelection: an unselected item without errorText hides the field,
        // so the triangle hides too; in the other order it would follow the field state left by
        // the previous item.
        PaymentSnippetType4Utils.updateTriangle(this, data, errorView, textFieldBase, findViewById(R.id.triangle))
    }
}

class PaymentSnippetType4VR(private val interaction: PaymentSnippetType4View.Interaction?) :
    ViewRenderer<PaymentSnippetType4Data, RecyclerView.ViewHolder>(PaymentSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = PaymentSnippetType4View(parent.context, interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The cast holds because createViewHolder makes only PaymentSnippetType4View holders for this
     * renderer.
     */
    override fun bindView(item: PaymentSnippetType4Data, holder: RecyclerView.ViewHolder) =
        (holder.itemView as PaymentSnippetType4View).setData(item)
}
