package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.tracking.PaymentTracker

/** The wallet apps a payment is finished in. */
object PaymentsZomatoUtils {

    /** The installed Paytm app's version, null when it is not installed. */
    @JvmStatic
    fun getPaytmVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo("net.one97.paytm", 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The wallet app could not be opened ([message] says why): tracked, and the payment page closes unpaid. */
    @JvmStatic
    fun onWalletInvokeFailed(data: WalletInvokeFlowData, activity: Activity, message: String?) {
        PaymentTracker.trackInvokeEvent("SDKWalletInvokeFlowIntentFailed", data.packageName, data.walletType, data.orderId, message)
        if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
    }
}
