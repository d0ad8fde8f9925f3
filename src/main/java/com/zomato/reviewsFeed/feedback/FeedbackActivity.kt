/*
 * Opens the order feedback screen in a bare container and leaves back presses to its fragment.
 * newIntent puts an optional init model in the intent, and onCreate reads it back under the same
 * key. The fragment is added under its simple class name as tag, and handleBackPress uses that tag
 * to find it again.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/** Hosts the order feedback page ([FeedbackFragment]) for the init model of its intent. */
class FeedbackActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.feedback_fragment_container })
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it would put a new instance in its place.
        if (savedInstanceState == null) {
            val initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as? FeedbackInitModel
            // commitNow attaches the fragment at once, so a back press right after onCreate
            // already finds it by tag.
            supportFragmentManager.beginTransaction()
                .replace(R.id.feedback_fragment_container, FeedbackFragment.newInstance(initModel), FeedbackFragment::class.java.simpleName)
                .commitNow()
        }
    }

    /**
     * False when no fragment has the tag or it has no unsaved answers, so the press is not
     * consumed here.
     */
    override fun handleBackPress(): Boolean =
        (supportFragmentManager.findFragmentByTag(FeedbackFragment::class.java.simpleName) as? FeedbackFragment)?.onBackPressed() ?: false

    companion object {
        const val EXTRA_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: FeedbackInitModel?): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra(EXTRA_INIT_MODEL, initModel)
    }
}
