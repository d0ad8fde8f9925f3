package payments.zomato.paymentkit.creditlinewallet.viewmodel

/** Where the credit-line wallet's details stand: loading, failed, or shown with its [Success.data]. */
sealed class CreditLineWalletState {

    object Loading : CreditLineWalletState()

    object Error : CreditLineWalletState()

    data class Success(val data: CreditLineWalletData) : CreditLineWalletState()

    /** The wallet's credit limit and the message about its grace period, as display text. */
    data class CreditLineWalletData(val creditLimitAmount: String?, val gracePeriodMessage: String?)
}
