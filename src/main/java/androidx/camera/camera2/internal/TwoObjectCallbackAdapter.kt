/*
 * Serves several callback interfaces from one pair of objects; each overridden method casts first
 * and second to the pair its own path needs. On a bitmap load, a showcase dialog is shown over a
 * web-view fragment. On a popup-menu click, a payment wallet is either recharged through a new
 * activity or removed through a form-encoded API request. Nothing is stored besides the two
 * constructor fields, so a pair of the wrong types fails at the first cast.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import com.application.zomato.R
import com.application.zomato.red.utils.BitmapLoadCallback
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.snippets.dialog.SnippetDialog
import java.io.Serializable
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.RemoveWalletCallback
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.ZWallet

// Shared callback implementation; the callback being invoked decides how [first] and [second] are read.
class TwoObjectCallbackAdapter(@JvmField val first: Any, @JvmField val second: Any) :
    BitmapLoadCallback,
    SnippetDialog.ActionListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    /**
     * first must be the web-view fragment and second the showcase data to display.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val fragment = first as GoldWebViewFragment
        val showcaseViewObject = second as ShowcaseViewObject
        val context = fragment.context
        // A fragment with no context gets no dialog; the bitmap is then dropped.
        if (context != null) {
            // A null bitmap still shows the showcase, with a null drawable passed in place of an
            // image.
            val drawable = if (bitmap != null) {
                BitmapDrawable(ResourceUtils.context.resources, bitmap)
            } else {
                null
            }
            val showcase = Showcase.createDialog(context, drawable, showcaseViewObject)
            // The dismiss listener is tied to the fragment, so closing the dialog reports back to
            // it.
            showcase.setOnDismissListener(ShowcaseDismissListener(fragment))
            showcase.show()
        }
    }

    /**
     * first must be the wallet's payment option and second the activity hosting the menu. The
     * method returns true for every item, including ids it does not handle, so the click is always
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val paymentOption = first as PaymentOption
        val paymentOptionsActivity = second as PaymentOptionsActivity
        val id = item.itemId
        when (id) {
            R.id.renamedaction_recharge_wallet -> {
                PaymentTracker.trackEvent(
                    "SDKPaymentOptionsRechargeWalletTapped",
                    paymentOption.id.toString()
                )
                val bundle = Bundle()
                bundle.putBoolean("ExternalWalletRechargeFragment", true)
                // optionObject must be both Serializable and a ZWallet; otherwise one of these two
                // casts throws.
                bundle.putSerializable("wallet", paymentOption.optionObject as Serializable)
                val wallet = paymentOption.optionObject as ZWallet
                // The type is compared ignoring case, so "TOPUP_WALLET" also takes the top-up
                // screen, and a null type takes the other branch.
                if ("topup_wallet".equals(wallet.type, true)) {
                    val rechargeIntent = Intent(
                        paymentOptionsActivity,
                        TopUpWalletActivity::class.java
                    )
                    rechargeIntent.putExtras(bundle)
                    // Request code 4 tells the activity's result handling that the top-up screen
                    // returned.
                    paymentOptionsActivity.startActivityForResult(
                        rechargeIntent,
                        4
                    )
                } else {
                    val rechargeIntent = Intent(
                        paymentOptionsActivity,
                        PaymentsFragmentContainerActivity::class.java
                    )
                    rechargeIntent.putExtras(bundle)
                    // Request code 5 tells this path apart from the top-up screen when the result
                    // arrives.
                    paymentOptionsActivity.startActivityForResult(
                        rechargeIntent,
                        5
                    )
                }
            }
            R.id.renamedaction_remove_wallet -> {
                val viewModel = paymentOptionsActivity.viewModel
                val walletId = paymentOption.id.toString()
                val builder = FormBody.Builder()
                FormBodyUtils.addParam(builder, "wallet_id", walletId)
                val body = builder.build()
                val repository = viewModel.repository
                // The removal state is set to loading before the request is queued, so observers
                // see loading first. If apiService is null, nothing is sent and the state stays
                // loading.
                repository.removeWalletState.value = Resource.Companion.loading(Resource.defaultData)
                PaymentConfig.apiService?.removeWallet(body)?.enqueue(RemoveWalletCallback(repository))
                // The removal tap is tracked as soon as the request is queued, whatever the
                // outcome of the request.
                PaymentTracker.trackEvent(
                    "SDKPaymentOptionsRemoveWalletTapped",
                    paymentOption.id.toString()
                )
            }
        }
        return true
    }
}
