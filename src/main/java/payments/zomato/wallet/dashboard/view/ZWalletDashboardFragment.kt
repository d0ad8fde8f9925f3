package payments.zomato.wallet.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The wallet dashboard: its rows, the wallet pills among them. */
class ZWalletDashboardFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    var containerView: View? = null

    /** The page's data layer, which loads its rows; the page has none yet (null). */
    var domainInteraction: DomainInteraction? = null

    /** Loads the dashboard's rows for [requestType] (a first load, a pull to refresh). */
    interface DomainInteraction {
        fun fetchData(requestType: RequestType, extra: Any?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zwallet_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView = view
        view.findViewById<RecyclerView>(R.id.zwallet_dashboard_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZWalletDashboardFragment.adapter
        }
    }
}
