/*
 * Hosts ReviewSearchFragment under a single-title toolbar and passes the launch extras to it as
 * arguments. Whenever the activity closes, it returns the fragment's current tag selection as the
 * result.
 */
package com.zomato.reviewsFeed.review.display.view

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class ReviewsSearchActivity : ZToolBarActivity() {
    /**
     * On every close path, including a finish called from the fragment, the result is RESULT_OK
     * with the view model's selectedTags. This happens only when the fragment is found by its tag;
     * otherwise no result is set here.
     */
    override fun finish() {
        val reviewSearchFragment =
            (supportFragmentManager.findFragmentByTag(ReviewSearchFragment::class.java.simpleName)) as? ReviewSearchFragment
        reviewSearchFragment?.let {
            Intent().apply {
                putExtra(KEY_SELECTED_TAGS, it.viewModel.selectedTags)
            }.also { data ->
                setResult(RESULT_OK, data)
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_reviews)
        setupToolbar(ResourceUtils.getString(R.string.Reviews), true, 1, null)
        (supportActionBar?.customView as ZToolBar).setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION)

        // After recreation the fragment already in the manager is reused under its class-name tag.
        // Only a newly made fragment gets intent.extras as arguments.
        val reviewSearchFragment =
            (supportFragmentManager.findFragmentByTag(ReviewSearchFragment::class.java.simpleName) as? ReviewSearchFragment)
                ?: ReviewSearchFragment().apply {
                    arguments = intent.extras
                }

        ActivityUtils.loadFragment(
            reviewSearchFragment,
            R.id.fragment_container,
            supportFragmentManager,
            ReviewSearchFragment::class.java.simpleName
        )
    }

    /**
     * The same keys are used for the launch extras, the fragment arguments, the fragment's saved
     * state and the result intent.
     */
    companion object {
        const val KEY_RESTAURANT_ID = "res_id"
        const val KEY_SELECTED_TAGS = "key_selected_tags"
        const val KEY_SOURCE = "source"
    }
}
