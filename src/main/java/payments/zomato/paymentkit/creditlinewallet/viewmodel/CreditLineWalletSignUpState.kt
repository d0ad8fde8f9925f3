package payments.zomato.paymentkit.creditlinewallet.viewmodel

/** Where a credit-line wallet sign-up stands. */
sealed class CreditLineWalletSignUpState {

    object Loading : CreditLineWalletSignUpState()

    /** Signed up; [linkedWallet] is the id of the wallet now linked. */
    data class Success(val message: String?, val linkedWallet: String?) : CreditLineWalletSignUpState()

    data class Failure(val message: String?) : CreditLineWalletSignUpState()
}
