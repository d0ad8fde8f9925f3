/*
 * Hosts the order schedule selector. It reads an InitModel from the launching intent and shows the
 * selector fragment as a dialog, finishing itself when no usable model was passed. It also relays
 * activity results to its fragments.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class OrderSchedulingActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_for_someone)
        ActivityUtils.makeStatusBarTransparent(this)

        val initModel =
            intent.extras?.getSerializable("KEY_CONFIG")
                    // A missing extra, or one of another type, yields null and takes the finish
                    // branch below.
                    as? OrderScheduleSelectorFragment.InitModel

        initModel?.let {
            if (!isFinishing and !isDestroyed) {
                OrderScheduleSelectorFragment.newInstance(initModel)
                    .show(
                        supportFragmentManager,
                        "OrderSchedulingSelectorFragment"
                    )
            }
        } ?: run {
            AtomicViewUtils.findActivity(this)?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the superclass handling, the result is passed directly to every fragment that is
        // currently added.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object
}
