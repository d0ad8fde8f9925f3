/*
 * Shows each PaymentOption as a row with its title and a menu button that is visible only for
 * wallet options. The row and its menu button each get a listener built from the adapter's one
 * PaymentOptionClickListener and the bound option. submitList swaps in the whole list and redraws
 * every row, so any change needs the full list sent again.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.application.zomato.user.drawer.OnClickDispatcher
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The list of payment options; a tapped option goes to the page's [PaymentOptionClickListener]
 * ([OnClickDispatcher]'s option arm), and so does a wallet row's menu button ([MultiClickListener]'s option arm).
 */
class PaymentMethodOptionAdapter(private val listener: PaymentOptionClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls these itself; it only hands the listener to the dispatchers it
     * builds in onBindViewHolder.
     */
    interface PaymentOptionClickListener {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)

        fun onOptionClicked(option: PaymentOption)
    }

    /**
     * Starts empty, so getItemCount is 0 until the first submitList.
     */
    private var options: List<PaymentOption> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PaymentOption>?) {
        // A null list becomes empty, so submitList(null) shows no rows.
        options = list.orEmpty()
        // A full redraw with no item diffing, hence the lint suppression above.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    /**
     * There is only one view type: every row inflates the same layout into a plain holder, so
     * views are found by id on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payments_option_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        holder.itemView.findViewById<TextView>(R.id.payments_option_title).text = option.title
        // New listeners are made on every bind, so a recycled row never keeps an earlier option's
        // listener.
        holder.itemView.setOnClickListener(OnClickDispatcher(OPTION_CLICK, listener, option))
        holder.itemView.findViewById<View>(R.id.payments_option_menu).apply {
            // A null optionObject also hides the button; the click listener is still set on the
            // hidden view.
            visibility = if (option.optionObject is ZWallet) View.VISIBLE else View.GONE
            setOnClickListener(MultiClickListener(OPTION_MENU_CLICK, listener, option))
        }
    }

    private companion object {
        /** [OnClickDispatcher]'s and [MultiClickListener]'s payment option arms. */
        const val OPTION_CLICK = 10
        const val OPTION_MENU_CLICK = 15
    }
}
