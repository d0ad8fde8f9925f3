/*
 * Shows the gifting page. onViewCreated binds the shimmer and the overlay, attaches the adapter to
 * the list and observes pageResponse on the view's lifecycle. fetchPage posts the postback params
 * through Retrofit. A successful response with a body becomes the new pageResponse value and
 * reaches that observer. An HTTP error or a network failure becomes a toast through showMessage.
 * The billboard and bottom-button getters look their views up on every read, so they work only
 * while the view exists.
 */
package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher3
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.molecules.ShimmerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The gifting page: a shimmer while it loads, an overlay for its error state, and messages shown as toasts. */
class GiftingFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated. Reading it earlier throws.
     */
    lateinit var shimmerView: ShimmerView
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gifting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerView = view.findViewById(R.id.shimmer_view)
        @Suppress("UNCHECKED_CAST")
        parentOverlay = view.findViewById<View>(R.id.parent_overlay) as NitroOverlay<NitroOverlayData>
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter property is declared further down, but property initializers run when
            // the fragment is constructed, so it is already set here.
            adapter = this@GiftingFragment.adapter
        }
        // Because the observer is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed. A recreated view therefore holds one observer, not a stacked second one.
        pageResponse.observe(viewLifecycleOwner, ObserverDispatcher3(this, 8))
    }

    /** A null or empty message shows nothing. */
    fun showMessage(message: String?) {
        // The method returns quietly when the fragment is detached, since a toast needs a context
        // and a network callback can arrive after detachment.
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The page's rows. */
    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    /**
     * Each read calls requireView and findViewById again. After onDestroyView, requireView throws
     * IllegalStateException.
     */
    val billBoardContainer: ViewGroup get() = requireView().findViewById(R.id.billboard_container)
    val billBoardLayout: View get() = requireView().findViewById(R.id.billboard_layout)
    val billboardImage: ImageView get() = requireView().findViewById(R.id.billboard_image)
    val bottomButton: ZButton get() = requireView().findViewById(R.id.bottom_button)

    /** Runs [action]; null when nothing handled it. */
    fun handleClickAction(action: ActionItemData): Unit? =
        if (ActionClickHelper.resolveActionItem(action, activity, fragment = this)) Unit else null

    /** The last gifting page fetched. */
    val pageResponse = MutableLiveData<GiftingPageFetchResponse>()

    /** Fetches the page again with [postbackParams]; a failed fetch shows its message. */
    fun fetchPage(postbackParams: String?) {
        // A new service is created on every call. Assigning pageResponse.value directly relies on
        // the callback arriving on the main thread, which is Retrofit's default on Android.
        RetrofitHelper.createService(GiftingApi::class.java, null).fetchPage(postbackParams)
            .enqueue(object : Callback<GiftingPageFetchResponse> {
                override fun onResponse(call: Call<GiftingPageFetchResponse>, response: Response<GiftingPageFetchResponse>) {
                    val body = response.body()
                    // Both checks are needed. A 204 reply is successful but has a null body, so it
                    // falls to the else branch. That branch shows the HTTP reason phrase, and if
                    // the phrase is empty no toast appears.
                    if (response.isSuccessful && body != null) pageResponse.value = body
                    else showMessage(response.message())
                }

                // Connection and conversion errors land here. A throwable with a null message
                // shows nothing.
                override fun onFailure(call: Call<GiftingPageFetchResponse>, t: Throwable) = showMessage(t.message)
            })
    }
}
