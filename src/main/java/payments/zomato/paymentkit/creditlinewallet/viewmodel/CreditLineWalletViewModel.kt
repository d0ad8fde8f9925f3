/*
 * Passes the repository's sign-up result through unchanged, turns its limit info into resource
 * strings, and sends an empty form body to signUp on each request.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository

class CreditLineWalletViewModel(
    repo: CreditLineWalletRepository,
    res: Resources): ViewModel() {

    private val repository = repo
    val signUpResult = repo.signUpResult.map { it }
    /**
     * Each value from repo.limitInfo is used as a string resource id; an unknown id makes
     * getString throw.
     */
    val limitInfo = repo.limitInfo.map { res.getString(it) }

    fun requestSignUp() {
        val requestBody = FormBody.Builder()
            .build()
        repository.signUp(requestBody)
    }
}
