/*
 * Wraps a UniversalAdapter and passes count, view type, holder creation and binding on to it. The
 * renderers decide how each row looks, while this class is the adapter the RecyclerView sees.
 * submitList sets the wrapped adapter's data, then redraws every row through this outer adapter.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The rows of the payment retry page, drawn by [renderers]; each list submitted replaces the shown one. */
class RetryAdapter(renderers: MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = UniversalAdapter(renderers)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<UniversalRvData>?) {
        // A null list is passed on as empty, so submitList(null) clears the page.
        rows.setData(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.itemCount

    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)
}
