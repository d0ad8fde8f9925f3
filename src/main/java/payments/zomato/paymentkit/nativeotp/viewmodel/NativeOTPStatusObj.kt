package payments.zomato.paymentkit.nativeotp.viewmodel

/** How an OTP payment ended other than paid: with a message to show, or with the server's payment status. */
abstract class NativeOTPStatusObj {
    class WithDisplayedError(val message: String?) : NativeOTPStatusObj()
    class WithoutDisplayedError(val status: Int) : NativeOTPStatusObj()
    class UnknownStatus(val status: Int) : NativeOTPStatusObj()
}
