/*
 * Shows the membership plan page fragment in a container layout. Only on first creation, it reads
 * the init model from the intent and commits the fragment at once.
 */
package com.application.zomato.pro.homepage.view

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** Hosts the membership plan page, opened with the [ProHomePageInitModel] under "initModel". */
class ProHomePageActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // After recreation the fragment manager restores the fragment, so skipping this avoids a
        // second copy.
        if (savedInstanceState == null) {
            // A missing or wrong-typed extra gives a default model with null params.
            val initModel = intent.getSerializableExtra(ProPlanPageV2Fragment.INIT_MODEL) as? ProHomePageInitModel
                ?: ProHomePageInitModel()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProPlanPageV2Fragment.newInstance(initModel), "ProPlanPageV2Fragment")
                .commitNow()
        }
    }
}
