package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/** The list of banks to pay from; a picked bank goes back to the caller as its result. */
class BankOptionsActivity : PaymentsBaseActivity()
