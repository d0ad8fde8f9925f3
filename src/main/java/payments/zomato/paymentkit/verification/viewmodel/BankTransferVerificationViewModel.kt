/*
 * Plugs the bank transfer status call, keyed by the payment's track id, into the shared
 * wait-and-poll logic, and turns the countdown's progress into the time-left text the page shows.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.application.zomato.R
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.AccountDetails
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.network.BankTransferApi
import java.util.Locale

/** Waits on a transfer to [accountDetails] until it arrives or expires; [expiryText] tells the time left. */
class BankTransferVerificationViewModel(
    api: BankTransferApi,
    initModel: InitModel,
    val accountDetails: AccountDetails,
    pollingData: PollingData?,
    val appContext: Context
) : PaymentWaitViewModel(pollingData, { api.getBankTransferStatus(initModel.trackId) }) {

    val expiryText: LiveData<SpannableString> = countdown.progressLD.map {
        // Each value is read as seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, so "02:05";
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        SpannableString(appContext.getString(R.string.payments_bank_transfer_expires_in, String.format(Locale.ROOT, "%02d:%02d", it / 60, it % 60)))
    }
}
