package com.zomato.android.zcommons.zStories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData

/**
 * The stories page: one [ZStoriesParentFragment] a page, one for each story snippet of
 * [piggybackWrapper], opened at its selected story. [State.INITIAL] until the first stories are
 * shown; a retry from there loads from scratch, later ones repeat [storiesRequest].
 */
class ZStoriesActivity : AppCompatActivity() {

    enum class State { INITIAL, LOADED }

    var state = State.INITIAL
    var piggybackWrapper: ZStoriesPiggybackWrapper? = null
    var storiesRequest: ZStoryPiggybackData? = null
    var source: String? = null

    var viewPager: ViewPager2? = null
    var errorView: View? = null
    var loaderView: View? = null

    private var pages: List<ZStoryPiggybackData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_z_stories)
        viewPager = findViewById(R.id.view_pager)
        errorView = findViewById(R.id.error_view)
        loaderView = findViewById(R.id.loader_view)
        piggybackWrapper = intent.getSerializableExtra(EXTRA_PIGGYBACK_WRAPPER) as? ZStoriesPiggybackWrapper
        source = intent.getStringExtra(EXTRA_SOURCE)
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                piggybackWrapper?.currentIndex = position
            }
        })
        loadInitialStories()
    }

    /** Shows the stories of the wrapper from its selected story on. */
    fun loadInitialStories() {
        val wrapper = piggybackWrapper
        loadStories(wrapper?.zStoryPiggybackDataList?.getOrNull(wrapper.selectedPosition))
    }

    /** Shows the stories of the wrapper, opened at [request]; with none to show, the error view. */
    fun loadStories(request: ZStoryPiggybackData?) {
        storiesRequest = request
        loaderView?.visibility = View.GONE
        val list = piggybackWrapper?.zStoryPiggybackDataList.orEmpty()
        if (request == null || list.isEmpty()) {
            errorView?.visibility = View.VISIBLE
            return
        }
        hideErrorState()
        pages = list
        viewPager?.adapter = PagesAdapter()
        viewPager?.setCurrentItem(list.indexOf(request).coerceAtLeast(0), false)
        state = State.LOADED
    }

    fun hideErrorState() {
        errorView?.visibility = View.GONE
    }

    /** The page showing now. */
    fun currentFragment(): Fragment? {
        val position = viewPager?.currentItem ?: return null
        return supportFragmentManager.findFragmentByTag("f$position")
    }

    /** Moves to the next story snippet's page, or closes the stories page after the last. */
    fun showNextPage() {
        val pager = viewPager ?: return
        if (pager.currentItem + 1 < pages.size) pager.currentItem = pager.currentItem + 1 else finish()
    }

    private inner class PagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = pages.size
        override fun createFragment(position: Int): Fragment = ZStoriesParentFragment.newInstance(pages[position])
    }

    companion object {
        private const val EXTRA_PIGGYBACK_WRAPPER = "piggyback_wrapper"
        private const val EXTRA_SOURCE = "source"

        /** Opens the stories of [wrapper] from [activity]; [source] names the page they were opened from. */
        @JvmStatic
        fun start(activity: Activity?, wrapper: ZStoriesPiggybackWrapper, source: String?) {
            activity ?: return
            activity.startActivity(
                Intent(activity, ZStoriesActivity::class.java)
                    .putExtra(EXTRA_PIGGYBACK_WRAPPER, wrapper)
                    .putExtra(EXTRA_SOURCE, source)
            )
        }

        @JvmStatic
        fun openStories(activity: Activity?, wrapper: ZStoriesPiggybackWrapper, source: String?) =
            start(activity, wrapper, source)
    }
}
