package payments.zomato.paymentkit.wallets.activity

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * The wallets page, opened from the payment options page with that page's extras; its result goes
 * back to the options page under request code 13.
 */
class WalletActivity : PaymentsBaseActivity()
