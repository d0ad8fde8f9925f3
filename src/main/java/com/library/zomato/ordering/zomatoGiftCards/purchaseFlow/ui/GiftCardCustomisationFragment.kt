/*
 * Builds the customisation page from a GiftCardRequestData passed in its arguments. newInstance
 * stores the data under INIT_MODEL, onCreate reads it back and hands it to the view model's
 * factory, and onViewCreated binds the header views and a RecyclerView to a snippet adapter. The
 * view references and the adapter live only between onViewCreated and onDestroyView, while the
 * view model and the launcher outlive the view.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardCustomisationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.FragmentLauncher
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The page where a gift card is customised (design, amount, message) before it goes to the gift cart.
 * Its host, when it is a [FragmentLauncher], opens the next page.
 */
class GiftCardCustomisationFragment : Fragment() {

    var fragmentLauncher: FragmentLauncher? = null

    var viewModel: GiftCardCustomisationViewModel? = null

    var adapter: UniversalAdapter? = null

    var toolbar: View? = null
    var closeButton: View? = null
    var headerTitle: ZTextView? = null
    var headerButton: ZButton? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that is a FragmentLauncher is preferred over the activity; if neither
        // is one, the launcher stays null.
        fragmentLauncher = (parentFragment as? FragmentLauncher) ?: (context as? FragmentLauncher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed argument gives null, which is passed to the factory as it
        // is.
        val initModel = arguments?.getSerializable(INIT_MODEL) as? GiftCardRequestData
        // The view model is scoped to this fragment, so the factory only runs on first creation
        // and the same instance returns after a configuration change.
        viewModel = ViewModelProvider(this, GiftCardCustomisationViewModel.Factory(initModel))[GiftCardCustomisationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_customisation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.gift_card_customisation_toolbar)
        closeButton = view.findViewById(R.id.gift_card_customisation_close)
        headerTitle = view.findViewById(R.id.gift_card_customisation_title)
        headerButton = view.findViewById(R.id.gift_card_customisation_header_button)
        @Suppress("UNCHECKED_CAST")
        val pageAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = pageAdapter
        view.findViewById<RecyclerView>(R.id.gift_card_customisation_rv).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, this.adapter is the RecyclerView's adapter; the fragment's own field
            // was set just above.
            this.adapter = pageAdapter
        }
    }

    override fun onDestroyView() {
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment itself stays alive, for example on the back stack.
        toolbar = null
        closeButton = null
        headerTitle = null
        headerButton = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: GiftCardRequestData?): GiftCardCustomisationFragment =
            GiftCardCustomisationFragment().apply {
                // A null model is stored as well, and onCreate then passes null to the factory.
                arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
            }
    }
}
