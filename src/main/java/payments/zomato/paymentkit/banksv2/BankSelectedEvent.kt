package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank

/** The user picked [bank]; it goes back to the caller under [resultKey]. */
data class BankSelectedEvent(val resultKey: String, val bank: ZBank)
