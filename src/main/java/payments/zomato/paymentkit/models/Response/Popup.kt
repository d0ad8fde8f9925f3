package payments.zomato.paymentkit.models.Response

/** A payments popup (title, message and its two buttons), the same data the card pages show. */
typealias Popup = payments.zomato.paymentkit.tokenisation.PopUp
