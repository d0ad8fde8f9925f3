package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ViewClickListener
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * Pick a restaurant: the review suggestions of the user's city, or the results of a search typed in
 * the box (two characters or more). What a pick does depends on the [Target] the screen was opened
 * with (extra "target"): [Target.TARGET_PHOTOS] opens the photo upload, [Target.TARGET_REVIEW] the write-review page
 * and [Target.TARGET_PHOTOS_RESULT] returns the restaurant's id and name.
 */
class ChooseRestaurantActivity : BaseAppCompactActivity(), ChooseRestaurantContext {

    enum class Target {
        TARGET_PHOTOS,
        TARGET_REVIEW,
        TARGET_PHOTOS_RESULT
    }

    /** What the screen's view model may ask of the screen. */
    interface ActivityListener

    class Binding(val root: View) {
        val title: TextView = root.findViewById(R.id.choose_restaurant_title)
        val searchBox: EditText = root.findViewById(R.id.choose_restaurant_search)
        val searchLoader: ProgressBar = root.findViewById(R.id.choose_restaurant_search_loader)
        val emptyView: TextView = root.findViewById(R.id.choose_restaurant_empty)
        val recyclerView: RecyclerView = root.findViewById(R.id.choose_restaurant_list)
        val loader: ProgressBar = root.findViewById(R.id.choose_restaurant_loader)
        val loaderContainer = LoaderContainer(loader)
    }

    /** Shows or hides the page's [loader]. */
    class LoaderContainer(private val loader: View) {
        fun setLoaderVisible(visible: Boolean?) {
            loader.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }

    lateinit var binding: Binding
    lateinit var viewModel: ChooseRestaurantViewModel

    override val activity: Activity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_choose_restaurant, null, false))
        setContentView(binding.root)
        // The view model takes its listener for the screen's context too (to hide the keyboard).
        viewModel = ChooseRestaurantViewModel(object : ActivityListener, ChooseRestaurantContext {
            override val activity: Activity
                get() = this@ChooseRestaurantActivity
        }, intent.extras)
        binding.title.text = viewModel.headerViewModel.title
        binding.recyclerView.layoutManager = viewModel.provideLayoutManager(this)
        binding.recyclerView.adapter = viewModel.provideAdapter()
        binding.recyclerView.addOnScrollListener(viewModel.provideScrollListener())
        binding.searchBox.addTextChangedListener(viewModel.searchWatcher)
        viewModel.adapter.interactionListener = object : ChooseRestaurantAdapter.AdapterListener {
            override fun onRestaurantClicked(restaurant: RestaurantSuggestion) {
                onRestaurantPicked(restaurant)
            }
        }
        viewModel.loadingLive.observe(this, ChooseRestaurantObserver(this, 0))
        viewModel.searchLoadingLive.observe(this) { binding.searchLoader.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.emptyStateLive.observe(this) { binding.emptyView.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /** A pick acts as the page's target asks, through the row tap's first-commit ViewClickListener 27. */
    fun onRestaurantPicked(restaurant: RestaurantSuggestion) {
        val row = ChooseRestaurantItemViewModel(ChooseRestaurantItem(restaurant), ChooseRestaurantViewModel.ChooseRestaurantPickerListener(viewModel))
        ViewClickListener(ChooseRestaurantInteraction(row), 27).onClick(binding.recyclerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    companion object {
        const val EXTRA_TARGET = "target"

        @JvmStatic
        fun start(context: Context, target: Target) {
            context.startActivity(Intent(context, ChooseRestaurantActivity::class.java).putExtra(EXTRA_TARGET, target))
        }
    }
}
