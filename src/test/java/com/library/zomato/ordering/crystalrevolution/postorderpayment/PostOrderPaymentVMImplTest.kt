/*
 * Checks how PostOrderPaymentVMImpl handles a changed payment method, using a fake helper that
 * only records analytics, counts retries and reports a fixed paid flag. For an unpaid order the
 * test expects analytics with the tab id, the amount and an empty source, one retry and no
 * place-order progress. For a paid order it expects no retry and a progress event carrying true.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentVMImplTest {

    /**
     * Every LiveData here is inert. Only sendAnalytics, retryPayment and isPaymentDone keep state
     * that the test reads.
     */
    private class FakeHelper(private val paid: Boolean) : PostOrderPaymentHelper {
        override val paymentSdkIntentLD = SingleLiveEvent<Pair<Intent, Int>>()
        override val paymentFailureLD = SingleLiveEvent<PaymentFailureData>()
        override val paymentSuccessfulLD = SingleLiveEvent<PaymentHelperResult>()
        override val pollingFinishedLD = SingleLiveEvent<Boolean>()
        override val paymentCancelledLD = SingleLiveEvent<Void>()
        override val paymentMethodChangeLD = SingleLiveEvent<Void>()
        override val paymentSdkErrorLD = SingleLiveEvent<String>()
        override val openCardNoCvvFlow: LiveData<NoCvvDetailsData> = MutableLiveData()
        override val closeCardNoCvvFlow = SingleLiveEvent<Void>()
        var analytics: HashMap<String, String>? = null
        var retries = 0
        override fun attachPaymentVM(vm: PostOrderPaymentVM) {}
        override suspend fun launchPaymentSdk(paymentsData: HashMap<String, String>?) {}
        override suspend fun awaitPaymentMethodChange() {}
        override fun onChangePaymentClicked() {}
        override fun retryPayment() { retries++ }
        override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {}
        override fun sendAnalytics(map: HashMap<String, String>) { analytics = map }
        override fun isPaymentDone() = paid
    }

    /**
     * The Double 12.50 is expected to reach the analytics map as "12.5".
     */
    private val pageData = NextPageDataSelectPaymentMethod(amount = 12.50, tabId = "tab_7")

    @Test
    fun aMethodChangeTracksTheRoundedAmountAndRetriesAnUnpaidOrderButPlacesAPaidOne() {
        val unpaid = FakeHelper(paid = false)
        val unpaidVm = PostOrderPaymentVMImpl(pageData, unpaid)
        unpaidVm.handlePaymentMethodChanged()
        // Idles the main looper so that work the view model posted there runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("tab_id" to "tab_7", "amount" to "12.5", "source" to ""), unpaid.analytics)
        assertEquals(1, unpaid.retries)
        // No progress value means an unpaid order is retried instead of being placed.
        assertNull(unpaidVm.getStartPlaceOrderProgress().value)

        val paid = FakeHelper(paid = true)
        val paidVm = PostOrderPaymentVMImpl(pageData, paid)
        paidVm.handlePaymentMethodChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, paid.retries)
        // A paid order skips the retry and starts placing the order.
        assertTrue(paidVm.getStartPlaceOrderProgress().value!!.getContent())
    }
}
