/*
 * Inflates the train-ordering layout, finds its PNR field, action button and overlay view, and
 * puts a vertical RecyclerView on a UniversalAdapter built from the snippet renderers. These views
 * and the adapter live in nullable fields only from onViewCreated to onDestroyView, because a
 * fragment can outlive its view. The action button's taps go to ActionClickHelper.resolve.
 */
package com.application.zomato.trainOrdering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** Food delivery on a train: the PNR is typed in and sent with the action button; the page's snippets below. */
class TrainOrderingFragment : Fragment() {

    var pnrInputField: ZTextInputField? = null
    var actionButton: ZButtonWithLoader? = null
    var overlayView: View? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_train_ordering, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pnrInputField = view.findViewById(R.id.pnr_input_field)
        actionButton = view.findViewById(R.id.action_button)
        overlayView = view.findViewById(R.id.overlay_view)
        // The unchecked cast only changes the list's static type to the one the UniversalAdapter
        // constructor takes.
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            // Inside apply, this.adapter is the RecyclerView's adapter and not the fragment's
            // field, so the local val is what links them.
            this.adapter = adapter
        }
    }

    /**
     * Nulling the fields drops the dead view tree; onViewCreated fills them again when the view is
     * rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pnrInputField = null
        actionButton = null
        overlayView = null
        adapter = null
    }

    /** Runs the action button's [action] (the PNR is sent with it). */
    fun handleClickAction(action: ActionItemData?) {
        // The fragment and its context both go to the helper; context is null once the fragment is
        // detached.
        ActionClickHelper.resolve(action, context, fragment = this)
    }
}
