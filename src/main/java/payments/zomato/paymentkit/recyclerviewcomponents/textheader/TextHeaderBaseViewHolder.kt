package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A payments list's section header: shows the [title] of its item, and hands a tap to [onClick]. */
abstract class TextHeaderBaseViewHolder<T>(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    protected abstract fun title(item: T): CharSequence?

    protected abstract fun onClick(item: T)

    fun bind(item: T) {
        textView.text = title(item)
        textView.setOnClickListener { onClick(item) }
    }
}
