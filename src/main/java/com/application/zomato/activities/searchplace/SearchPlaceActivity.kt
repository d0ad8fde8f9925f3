/*
 * Wires the search screen: the list adapter's rows report to the view model, a text watcher sends
 * every edit to it as the query, and an observer redraws the predictions it publishes. The view
 * model answers through a callback that onCreate sets and onDestroy clears, so a location reply
 * arriving after the screen is gone reaches no activity. The view model outlives a rotation, so
 * the new activity's onCreate sets the callback again for itself.
 */
package com.application.zomato.activities.searchplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationItem
import com.application.zomato.activities.searchplace.recyclerview.SearchPlaceAdapter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/**
 * Search for a place: the current-location row, then the places predicted for the typed text.
 * The picked place is returned as the result (extra "extra_zomato_location").
 */
class SearchPlaceActivity : ZToolBarActivity() {

    private lateinit var viewModel: SearchPlaceViewModel
    private lateinit var adapter: SearchPlaceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_search_place_activity)
        // ViewModelProvider(this) returns the same view model for this screen across configuration
        // changes, so a search in flight survives a rotation.
        viewModel = ViewModelProvider(this).get(SearchPlaceViewModel::class.java)
        viewModel.callback = ViewModelCallback(this)
        adapter = SearchPlaceAdapter(SearchPlaceListenerImpl(viewModel))
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SearchPlaceActivity)
            adapter = this@SearchPlaceActivity.adapter
        }
        findViewById<EditText>(R.id.search_place_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole text, not the change; a null Editable becomes "",
                // which clears the predictions without a search.
                viewModel.onQueryChanged(s?.toString().orEmpty())
            }
        })
        // The activity is the lifecycle owner, so updates stop once it is destroyed; the view
        // model's list starts empty, so the first call draws no places.
        viewModel.predictions.observe(this) { showPredictions(it) }
    }

    /** The current-location row stays first; the predictions follow it. */
    private fun showPredictions(locations: List<ZomatoLocation>) {
        val items = adapter.items
        // Index 0 is kept: with 4 items (the row plus 3 places), indices 1 to 3 are cleared,
        // leaving 1 before the new places are appended; with 0 or 1 items nothing is cleared.
        if (items.size > 1) items.subList(1, items.size).clear()
        items.addAll(locations.map { PredictedLocationItem(it) })
        // The list is edited in place rather than diffed, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model may outlive this activity; dropping the callback keeps late replies from
        // reaching a destroyed screen.
        viewModel.callback = null
    }

    /**
     * Closes the screen with the picked place, or tells the user the position is unavailable.
     */
    class ViewModelCallback(@JvmField val activity: SearchPlaceActivity) : SearchPlaceViewModel.Callback {
        override fun onLocationPicked(location: ZomatoLocation) {
            // The caller reads the picked place from this extra; finish() then returns it.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", location))
            activity.finish()
        }

        override fun onLocationUnavailable() {
            // The screen stays open, so the user can still pick a predicted place.
            Toast.makeText(activity, R.string.location_error_try_again, Toast.LENGTH_SHORT).show()
        }
    }
}
