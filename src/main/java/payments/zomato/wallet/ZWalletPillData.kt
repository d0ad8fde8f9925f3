package payments.zomato.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One pill of the wallet dashboard's pill row, and whether it is the selected one. */
class ZWalletPillData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null
) : UniversalRvData
