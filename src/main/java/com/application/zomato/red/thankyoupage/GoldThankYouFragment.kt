/*
 * newInstance stores the model in the arguments as a State. onViewCreated reads it back, holds the
 * activity weakly if it implements GoldThankYouCallback, attaches the lazily built adapter and
 * sets one content row. That row's renderer gets this fragment as its ThankYouActionHandler, so
 * button deeplinks come back to openDeeplink.
 */
package com.application.zomato.red.thankyoupage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.models.GoldThankYouModel
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.zdatakit.utils.Utils
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * The page shown once a membership is bought: the thank-you card ([GoldThankYouModel]); its
 * buttons open their deeplinks, and the host ([GoldThankYouCallback]) opens the offer of another
 * membership.
 */
class GoldThankYouFragment : Fragment(), ThankYouActionHandler {

    /** What the page shows. */
    data class State(val model: GoldThankYouModel?) : Serializable

    /**
     * Read from the arguments on each onViewCreated; null when absent or not a State.
     */
    var state: State? = null
        private set
    /**
     * Holds the activity only through a WeakReference, and is null when the activity does not
     * implement the callback.
     */
    var callbackReference: WeakReference<GoldThankYouCallback>? = null
        private set

    @Suppress("UNCHECKED_CAST")
    val adapterLazy: Lazy<UniversalAdapter> = lazy {
        UniversalAdapter(
            mutableListOf(GoldThankYouContentRenderer(this)) as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
    }

    /**
     * The root view is a bare RecyclerView, which the cast in onViewCreated relies on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state = arguments?.getSerializable(KEY_STATE) as? State
        callbackReference = (activity as? GoldThankYouCallback)?.let { WeakReference(it) }
        (view as RecyclerView).adapter = adapterLazy.value
        // With no model no row is set, and the list stays empty.
        state?.model?.let { adapterLazy.value.setData(listOf(GoldThankYouContentRenderer.Data(it))) }
    }

    /**
     * The renderer's secondary button reaches this through the handler its view holder carries.
     */
    override fun openDeeplink(deeplink: String) = Utils.openDeeplink(context, deeplink, null)

    companion object {
        // The same key is written by newInstance and read by onViewCreated.
        const val KEY_STATE = "state"

        @JvmStatic
        fun newInstance(model: GoldThankYouModel?): GoldThankYouFragment = GoldThankYouFragment().apply {
            // A State is stored even when the model is null.
            arguments = Bundle().apply { putSerializable(KEY_STATE, State(model)) }
        }
    }
}
