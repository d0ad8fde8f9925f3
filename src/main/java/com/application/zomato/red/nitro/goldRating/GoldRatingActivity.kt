/*
 * Opens the gold rating page: newIntent puts a GoldFeedbackConfig into the intent, and onCreate
 * reads it back into config.
 */
package com.application.zomato.red.nitro.goldRating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The gold rating page, opened for the feedback its [GoldFeedbackConfig] (extra "gold_feedback_config") names. */
class GoldRatingActivity : BaseAppCompactActivity() {

    var config: GoldFeedbackConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null for a missing extra or one of another type, so config stays null
        // instead of throwing.
        config = intent.getSerializableExtra(EXTRA_CONFIG) as? GoldFeedbackConfig
    }

    companion object {
        private const val EXTRA_CONFIG = "gold_feedback_config"

        @JvmStatic
        fun newIntent(context: Context, config: GoldFeedbackConfig): Intent =
            Intent(context, GoldRatingActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
