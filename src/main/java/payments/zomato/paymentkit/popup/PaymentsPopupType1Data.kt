package payments.zomato.paymentkit.popup

import com.zomato.ui.atomiclib.data.AlertData

/** The payments kit's type 1 popup: an [AlertData] (title, message, positive button) that [PaymentsPopupType1Dialog] shows. */
class PaymentsPopupType1Data : AlertData()
