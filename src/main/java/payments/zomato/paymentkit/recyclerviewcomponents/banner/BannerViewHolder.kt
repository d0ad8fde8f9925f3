package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

/** Holder of a payment methods banner; a tap goes to the [listener]. */
class BannerViewHolder(itemView: View, val listener: BannerListener?) : RecyclerView.ViewHolder(itemView) {

    interface BannerListener {
        fun onBannerClicked(data: BannerData)
    }
}
