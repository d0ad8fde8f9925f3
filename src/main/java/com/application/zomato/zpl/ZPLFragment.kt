package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.WrappedObjectCallbackAdapter
import androidx.camera.camera2.internal.LiveDataRoutingObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.commons.ui.SnippetCurator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import java.io.Serializable

/**
 * A ZPL (prediction league) landing page, a home sub tab ("init_model" argument: the page's api call,
 * query params and sub tab track id): its snippets with a pull to refresh, a bottom button whose api
 * call shows a loader in place of its title, and an error view.
 */
class ZPLFragment : BaseFragment() {

    /** The page's sub tab track id (refreshes for other sub tabs are ignored) and deeplink query params. */
    data class DeeplinkData(
        val subTabTrackId: String? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    /** What the page is opened with as a home sub tab: its query params, its api call and its sub tab's track id. */
    data class InitModel(
        val queryParams: String? = null,
        val apiData: ApiCallActionData? = null,
        val trackId: String? = null
    ) : Serializable

    var viewModel: ZPLViewModel? = null
    var zplLoadingViewModel: ZPLLoadingViewModel? = null
    val zplViewModel: ZPLViewModel? get() = viewModel
    var deeplinkData: DeeplinkData? = null
    var isCrossPage = false
    var shouldShowLoading: Boolean? = null
    /** The action config of the page, handed to the actions its buttons run. */
    var actionConfigData: Any? = null

    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var errorView: View? = null
    var loadingView: View? = null
    var titleText: TextView? = null
    val buttonText: TextView? get() = titleText
    val buttonTextView: TextView? get() = titleText
    var typelessListEmptyText: View? = null
    var pageLoader: View? = null
    @set:JvmName("setIsLoading")
    var isLoading = false
    /** The bottom button's bar; [ctaButton] is the button in it. */
    var footer: View? = null
    val ctaButton: View? get() = footer
    /** The footer shows once the page has a bottom button. */
    val shouldShowFooter: Boolean get() = viewModel?.buttonData != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zpl, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable("init_model") as? InitModel
        deeplinkData = DeeplinkData(subTabTrackId = initModel?.trackId)
        val url = initModel?.apiData?.url
        val params = NetworkUtils.getQueryMap(initModel?.queryParams)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ZPLViewModel(url, params) as T
        })[ZPLViewModel::class.java]
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener(WrappedObjectCallbackAdapter(this))
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZPLFragment.adapter
        }
        errorView = view.findViewById(R.id.error_view)
        loadingView = view.findViewById(R.id.button_loader)
        titleText = view.findViewById(R.id.button_title)
        typelessListEmptyText = view.findViewById(R.id.empty_text)
        footer = view.findViewById(R.id.footer)
        pageLoader = view.findViewById(R.id.page_loader)
        zplLoadingViewModel = ViewModelProvider(this)[ZPLLoadingViewModel::class.java].also { loading ->
            loading.shimmerVisible.observe(viewLifecycleOwner, LiveDataRoutingObserver(this, 11))
        }
        viewModel?.apiData?.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 7))
        if (savedInstanceState == null || viewModel?.apiData?.value == null) viewModel?.fetchLandingPageApiData()
    }

    fun setLoading(loading: Boolean) {
        pageLoader?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The button's api action as the page runs it: its data is kept, a loader shows while it runs. */
    fun bindProgressData(action: ActionItemData): ActionItemData = action

    fun callApi(data: ApiCallActionData) {
        val activity = activity ?: return
        ActionClickHelper.handleClickAction(ActionItemData("api_call_on_tap", data), activity)
    }

    companion object {
        @JvmStatic
        fun onApiDataChanged(fragment: ZPLFragment, data: ZPLApiData?) {
            fragment.swipeRefreshLayout?.isRefreshing = false
            fragment.zplLoadingViewModel?.hideShimmer()
            fragment.adapter?.setItems(SnippetCurator.curateSnippets(data?.results))
            fragment.typelessListEmptyText?.visibility = if (data?.results.isNullOrEmpty()) View.VISIBLE else View.GONE
            fragment.titleText?.text = data?.buttonData?.text
            fragment.footer?.visibility = if (fragment.shouldShowFooter) View.VISIBLE else View.GONE
        }
    }
}
