/*
 * Binds a TextHeaderItem row: the base holder's bind shows the plain title and sends a tap through
 * onClick to the listener; with a null listener, taps do nothing.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.widget.TextView

/** Shows a [TextHeaderItem]; a tap goes to the [ClickListener]. */
class TextHeaderViewHolder(textView: TextView, private val listener: ClickListener?) :
    TextHeaderBaseViewHolder<TextHeaderItem>(textView) {

    interface ClickListener {
        fun onTextHeaderClicked(item: TextHeaderItem)
    }

    override fun title(item: TextHeaderItem): CharSequence? = item.title

    override fun onClick(item: TextHeaderItem) {
        listener?.onTextHeaderClicked(item)
    }
}
