package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** The payment of an order placed first: the [orderId], the server's [paymentHash] for it and its payment config. */
class PostOrderPaymentRequest(
    val orderId: String,
    val paymentHash: String,
    val paymentsConfigParams: String?
) : Serializable
