/*
 * Hosts ProMembershipRefundFragment in fragment_container and implements its Interaction, so the
 * page title the fragment receives lands in this toolbar.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.data.text.ZTextData

/** Hosts the membership refund page (zomato://gold_refund) and shows its title. */
class ProMembershipRefundActivity : ZToolBarActivity(), ProMembershipRefundFragment.Interaction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_membership_refund)
        // The toolbar starts with an empty title until the fragment's titleLD delivers one.
        setUpToolBar("", true, 1, null)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProMembershipRefundFragment(), "ProMembershipRefundFragment")
                .commitNow()
        }
    }

    override fun setTitleData(data: ZTextData) {
        setToolbarTitle(data.text?.toString())
    }
}
