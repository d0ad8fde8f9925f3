/*
 * Shows the pay cart fragment in its container, built from the init model passed in its intent.
 */
package com.zomato.dining.zomatoPayV3.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel

/** Hosts the pay-at-restaurant cart (zomato://zpay?res_id=...). */
class ZomatoPayV3CartActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            // Null when the extra is missing or of another type; the fragment then gets a null
            // model.
            val initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as? ZomatoPayV3InitModel
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ZomatoPayV3CartFragment.newInstance(initModel), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "ZomatoPayV3CartFragment"
        const val EXTRA_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, initModel: ZomatoPayV3InitModel): Intent =
            Intent(context, ZomatoPayV3CartActivity::class.java).putExtra(EXTRA_INIT_MODEL, initModel)
    }
}
