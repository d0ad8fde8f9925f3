package com.library.zomato.ordering.home.delightflow

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import com.library.zomato.ordering.utils.SingleFragmentActivity

/** Hosts the delight flow page for [mInitModel]; [loadFlow] shows it again (e.g. for a new model). */
class DelightFlowActivity : SingleFragmentActivity() {

    var mInitModel: DelightFlowInitModel? = null

    override val fragmentTag = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        mInitModel = intent.getSerializableExtra(KEY_INIT_MODEL) as? DelightFlowInitModel
        super.onCreate(savedInstanceState)
    }

    override fun createFragment() = DelightFlowFragment.newInstance(mInitModel ?: DelightFlowInitModel(null))

    fun loadFlow() {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.list_container, createFragment(), TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"
        private const val TAG = "DelightFlowFragment"

        /** Opens the flow of [initModel]; [anchor] is where on screen it was opened from (the intent's source bounds). */
        @JvmStatic
        fun start(activity: Activity, initModel: DelightFlowInitModel, anchor: Rect?) {
            activity.startActivity(Intent(activity, DelightFlowActivity::class.java).apply {
                putExtra(KEY_INIT_MODEL, initModel)
                sourceBounds = anchor
            })
        }
    }
}
