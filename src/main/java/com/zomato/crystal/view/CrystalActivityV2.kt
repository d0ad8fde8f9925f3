package com.zomato.crystal.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.crystal.data.PipCloseEventData

/** The order tracking page: hosts [CrystalFragmentV2] with the intent's order. */
class CrystalActivityV2 : AppCompatActivity() {

    /** Whether the page shows in its picture-in-picture window or full screen. */
    enum class PIPState { IN_PIP, FULL_SCREEN }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crystal_v2)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.crystal_fragment_container, CrystalFragmentV2.newInstance(intent.extras))
                .commit()
        }
    }

    /** The picture-in-picture window of this page's order was closed: the page goes with it. */
    fun onPipClose(data: PipCloseEventData?) {
        val orderId = intent.extras?.get(CrystalFragmentV2.KEY_ORDER_ID)?.toString()
        if (data != null && (data.orderId == null || data.orderId == orderId) && isInPictureInPictureMode) finish()
    }
}
