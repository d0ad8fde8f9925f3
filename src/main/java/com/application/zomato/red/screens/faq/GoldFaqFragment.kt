package com.application.zomato.red.screens.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The membership FAQ page: its questions and answers in a list (image-text rows, as the refund page shows them). */
class GoldFaqFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null))) as MutableList<Any>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldFaqFragment.adapter
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).let { setPaddingRelative(it, 0, it, 0) }
        }

    /** The screen around the FAQ page, told when a button of the page is tapped. */
    interface InteractionListener {
        fun onButtonClicked(buttonData: ButtonData)
    }

    var interactionListener: InteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = context as? InteractionListener
    }

    /** Receives the texts the page's observer hands on. */
    interface Listener {
        fun onTextReceived(text: String?)
    }

    var listener: Listener? = null
}
