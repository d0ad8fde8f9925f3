/*
 * Opens the table review page: newIntent puts the DineTableReviewInitModel into the intent under
 * INIT_MODEL, and onCreate copies that same extra into the fragment's arguments under the same
 * key.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** Hosts the table review page ([DineTableReviewFragment]) for the [DineTableReviewInitModel] it opens with. */
class DineTableReviewActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_table_review)
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // already added, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DineTableReviewFragment().apply {
                    // The extra is passed on unchanged, so a missing extra becomes a null
                    // argument.
                    arguments = Bundle().apply { putSerializable(INIT_MODEL, intent.getSerializableExtra(INIT_MODEL)) }
                })
                .commit()
        }
    }

    companion object {
        /**
         * The key shared by the intent extra and the fragment argument.
         */
        const val INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: DineTableReviewInitModel): Intent =
            Intent(context, DineTableReviewActivity::class.java).putExtra(INIT_MODEL, initModel)
    }
}
