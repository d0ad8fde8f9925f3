package payments.zomato.paymentkit.tokenisation

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The card tokenisation page: the list of the user's cards that can be tokenised, shown by [adapter]. */
class CardTokenisationFragment : Fragment() {
    var adapter: ListAdapter<Any, RecyclerView.ViewHolder>? = null
}
