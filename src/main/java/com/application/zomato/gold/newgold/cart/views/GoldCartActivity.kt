/*
 * Launches the gold cart screen and hosts a GoldCartFragment inside it. start packs the plan,
 * promo, voucher and deeplink values into a Bundle under fixed string keys, and onCreate hands
 * those intent extras unchanged to the fragment as its arguments, so the fragment must read the
 * same keys. The activity also acts as the fragment's CartHost, hiding the keyboard and closing
 * the screen on request.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.GoldVoucherPaymentInfo
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

class GoldCartActivity : BaseAppCompactActivity(), GoldCartFragment.CartHost {

    companion object Launcher {
        /**
         * Starts this activity with the given plan and payment arguments.
         */
        fun start(
            context: Context,
            planId: Int?,
            planAmount: Double?,
            activationCode: Int = 0,
            deeplinkParams: String? = null,
            isPromoApplied: Boolean = false,
            proVoucherCode: String? = null,
            voucherPaymentInfo: GoldVoucherPaymentInfo? = null) {
            val bundle = Bundle()
            // Plan id and amount are written only when non-null, so a missing value shows up as an
            // absent key; the remaining values are always written, with null strings and a null
            // voucher stored as null entries.
            if (planId != null) bundle.putInt("plan_id", planId)
            if (planAmount != null) bundle.putDouble("plan_amount", planAmount)
            bundle.putBoolean("is_promo_applied", isPromoApplied)
            bundle.putInt("is_activation_code_applied", activationCode)
            bundle.putString("deeplink_params", deeplinkParams)
            bundle.putString("pro_voucher_code", proVoucherCode)
            bundle.putSerializable("voucher_payment_info", voucherPaymentInfo)
            // Launching through start always marks the screen as not opened from a deeplink.
            bundle.putBoolean("is_from_deeplink", false)
            val intent = Intent(context, GoldCartActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun hideKeyboard(container: View?) {
        // With a view, the keyboard is hidden using that view's context; with null, it falls back
        // to hiding it for the activity as a whole.
        if(container != null) KeyboardUtils.hideKeyboard(container.context, container)
        else KeyboardUtils.hideKeyboardInActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val extras = intent.extras
        val fragment = GoldCartFragment()
        if (extras != null) fragment.arguments = extras
        // The fragment is shown only on a first create; after recreation savedInstanceState is
        // non-null and no second show is issued.
        if (savedInstanceState == null) fragment.show(supportFragmentManager, "gold_cart_fragment")
    }

    override fun closeActivity() {
        ListUtils2.closeActivity(this)
    }
}
