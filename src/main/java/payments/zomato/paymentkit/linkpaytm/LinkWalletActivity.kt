package payments.zomato.paymentkit.linkpaytm

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/** The page that links a wallet to the account; the payment options page opens it for a result, with the wallet's extras. */
class LinkWalletActivity : PaymentsBaseActivity()
