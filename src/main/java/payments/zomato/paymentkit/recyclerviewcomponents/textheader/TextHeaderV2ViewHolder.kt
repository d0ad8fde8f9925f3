/*
 * Binds a TextHeaderV2 row: the base holder's bind shows the text of the header's TextData and
 * sends a tap through onClick to the listener, if there is one.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.widget.TextView

/** Shows a [TextHeaderV2]; a tap goes to the [TextHeaderListener]. */
class TextHeaderV2ViewHolder(textView: TextView, private val listener: TextHeaderListener?) :
    TextHeaderBaseViewHolder<TextHeaderV2>(textView) {

    interface TextHeaderListener {
        fun onHeaderClicked(header: TextHeaderV2)
    }

    override fun title(item: TextHeaderV2): CharSequence? = item.title?.text

    override fun onClick(item: TextHeaderV2) {
        listener?.onHeaderClicked(item)
    }
}
