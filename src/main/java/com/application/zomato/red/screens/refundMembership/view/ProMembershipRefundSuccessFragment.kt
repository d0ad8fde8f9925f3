package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The page shown once a membership refund went through: its rows under an overlay (loading or
 * error). Its host (parent fragment or activity) hears of the refund and of the page's actions.
 */
class ProMembershipRefundSuccessFragment : Fragment() {

    /** Told the refund went through, with the message to show. */
    interface RefundSuccessListener {
        fun onRefundSuccess(message: String)
    }

    /** Told an action of the page was tapped. */
    interface ActionListener {
        fun onActionClicked(data: ActionItemData)
    }

    var overlayContainer: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_membership_refund_success, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayContainer = view.findViewById(R.id.overlay_container)
        overlay = view.findViewById(R.id.overlay)
        overlay?.setItem(NitroOverlayData())
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null), ZTextVR()))
                as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
        adapter = rvAdapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }
}
