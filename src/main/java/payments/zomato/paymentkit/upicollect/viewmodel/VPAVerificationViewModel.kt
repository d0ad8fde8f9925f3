package payments.zomato.paymentkit.upicollect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.network.UPICollectApi
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.viewmodel.PaymentWaitViewModel

/** Waits on a UPI collect request sent to the payer's UPI id ([vpaText]) until it is approved, declined or expires. */
class VPAVerificationViewModel(
    service: UPICollectApi,
    initModel: InitModel,
    pollingData: PollingData?
) : PaymentWaitViewModel(pollingData, { service.getUPICollectStatus(initModel.trackId) }) {

    val vpaText: LiveData<String?> = MutableLiveData(initModel.vpa)
    val maxProgress: LiveData<Int> = MutableLiveData(countdown.getMaxProgress())
    val progress: LiveData<Int> = countdown.progressLD
}
