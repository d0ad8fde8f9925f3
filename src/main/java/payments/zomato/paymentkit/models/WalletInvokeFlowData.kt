package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * A payment to finish in a wallet app ([walletType] "paytm" or "amazon_pay", app [packageName]):
 * the order and its Paytm token ([orderId], [txnToken], merchant [mid]), the [amount] and [price], and
 * Amazon Pay's [payUrl].
 */
data class WalletInvokeFlowData(
    val walletType: String? = null,
    val packageName: String? = null,
    val orderId: String? = null,
    val txnToken: String? = null,
    val mid: String? = null,
    val amount: Double? = null,
    val price: String? = null,
    val payUrl: String? = null
) : Serializable
