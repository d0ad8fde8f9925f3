/*
 * An activity that reads a ResPageV2InitModel from its launch extras, inflates a container layout
 * and hosts one ResPageV2Fragment built from that model. The fragment is added only when none with
 * its tag exists. On recreation, the restored fragment is reused instead of a second one being
 * stacked. Window setup failures are logged instead of crashing.
 */
package com.zomato.dining.resPageV2

import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.commons.logging.CrashLogger

class ResPageV2Activity : BaseAppCompactActivity(), ResPageV2Fragment.Listener {

    var initModel: ResPageV2InitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            val data = it.getSerializable("init_model")
            // A missing or differently typed extra leaves initModel null, and the null is still
            // passed to the fragment.
            initModel = data as? ResPageV2InitModel
        }

        setContentView(R.layout.activity_res_page_v2)
        val fm = supportFragmentManager
        if (fm.findFragmentByTag("ResPageV2Fragment") == null) {
            val beginTransaction = fm.beginTransaction()
            beginTransaction.add(
                R.id.fragment_container,
                ResPageV2Fragment.newInstance(initModel),
                "ResPageV2Fragment"
            )
            // This commit is allowed after state is saved, though the transaction may then be
            // lost.
            beginTransaction.commitAllowingStateLoss()
        }

        ActivityUtils.onActivityCreated(this)
        try {
            ViewUtils.setupWindow(this)
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
    }

    companion object {
    }
}
