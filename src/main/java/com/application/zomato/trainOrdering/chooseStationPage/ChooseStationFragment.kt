/*
 * Inflates the choose-station layout, keeps its loader button, and shows a UniversalAdapter built
 * from the snippet renderers in a vertical RecyclerView. Both references are held only between
 * onViewCreated and onDestroyView. The confirm action goes to
 * ActionClickHelper.handleActionItemData along with the hosting activity.
 */
package com.application.zomato.trainOrdering.chooseStationPage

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
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The station where the food is delivered on the train: one radio button a station and a button to confirm. */
class ChooseStationFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    var buttonWithLoader: ZButtonWithLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_station, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonWithLoader = view.findViewById(R.id.button_with_loader)
        // The unchecked cast only gives the renderer list the static type that UniversalAdapter's
        // constructor takes.
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            // Here this.adapter is the RecyclerView's property, so the local val sets the same
            // adapter the field holds.
            this.adapter = adapter
        }
    }

    /**
     * The fragment can outlive its view, so the button and adapter are cleared here, and
     * onViewCreated sets them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        buttonWithLoader = null
    }

    companion object

    /** Runs the page's button action (the chosen station goes back to the order flow). */
    fun handleClickAction(clickAction: ActionItemData) {
        // The activity is null while the fragment is detached, and it goes to the helper as it is.
        ActionClickHelper.handleActionItemData(clickAction, activity = activity)
    }
}
