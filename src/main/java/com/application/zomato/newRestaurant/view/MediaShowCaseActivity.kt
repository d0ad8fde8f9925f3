/*
 * Hosts a full-screen media showcase with a fade transition on entry and exit. It reads an
 * EverydayCookData from the intent and hands it to a MediaShowCaseFragment added to a transparent
 * container.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.data.EverydayCookData
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class MediaShowCaseActivity : BaseAppCompactActivity() {
    var cookData: EverydayCookData? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // The fade is applied after the default back handling has started finishing the activity.
        AtomicViewUtils.findActivity(this)?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AtomicViewUtils.findActivity(this)?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.onCreate(savedInstanceState)
        // Stays null if the extra is absent or of another type; the fragment then receives a null
        // "data" argument.
        this.cookData = intent.extras?.getSerializable("media_showcase_activity") as? EverydayCookData
        setContentView(R.layout.activity_media_showcase)
        MediaShowCaseFragment().also {
            val bundle = Bundle()
            bundle.putSerializable("data", this.cookData)
            it.arguments = bundle
        }.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.transparent_container, it, null)
            fragmentTransaction.commit()
        }
    }

    companion object
}
