/*
 * Hosts [FeedPeopleFragment] in one container and passes on the [FeedPeopleFragment.TypeData] that
 * [newIntent] puts in the intent extra.
 */
package com.zomato.reviewsFeed.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment

/** The screen of a feed post's people ([FeedPeopleFragment], extra "type_data"). */
class FeedPeopleActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_people)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so it is not rebuilt and keeps its state.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, gives null, and the fragment is then
            // created with null type data.
            val data = intent.getSerializableExtra(EXTRA_TYPE_DATA) as? FeedPeopleFragment.TypeData
            supportFragmentManager.beginTransaction()
                .replace(R.id.feed_people_container, FeedPeopleFragment.newInstance(data))
                .commit()
        }
    }

    companion object {
        const val EXTRA_TYPE_DATA = "type_data"

        @JvmStatic
        fun newIntent(context: Context, data: FeedPeopleFragment.TypeData?): Intent =
            Intent(context, FeedPeopleActivity::class.java).putExtra(EXTRA_TYPE_DATA, data)
    }
}
