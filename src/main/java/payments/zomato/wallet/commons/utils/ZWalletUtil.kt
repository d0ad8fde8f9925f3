package payments.zomato.wallet.commons.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import payments.zomato.wallet.ZWalletPillData

object ZWalletUtil {

    /** The position of the row holding the wallet pills and that row; both null when there is none. */
    @JvmStatic
    fun getPillsSectionPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        adapter?.items?.forEachIndexed { index, item ->
            if (item is HorizontalRvData && item.horizontalListItems?.any { it is ZWalletPillData } == true) {
                return Pair(index, item)
            }
        }
        return Pair(null, null)
    }
}
