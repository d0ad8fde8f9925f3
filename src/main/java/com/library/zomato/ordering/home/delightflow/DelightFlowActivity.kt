package com.library.zomato.ordering.home.delightflow

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** Hosts the delight flow page for [mInitModel]; [loadFlow] shows it again (e.g. for a new model). */
class DelightFlowActivity : BaseAppCompactActivity() {

    var mInitModel: DelightFlowInitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = android.R.id.list_container })
        mInitModel = intent.getSerializableExtra(KEY_INIT_MODEL) as? DelightFlowInitModel
        if (savedInstanceState == null) loadFlow()
    }

    fun loadFlow() {
        val model = mInitModel ?: DelightFlowInitModel(null)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.list_container, DelightFlowFragment.newInstance(model), TAG)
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
