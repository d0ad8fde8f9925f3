package payments.zomato.wallet.dashboard.view

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

/** Scrolls the pill row at [rowIndex] of the dashboard to the selected pill. */
class ScrollToSelectedPillRunnable(
    private val fragment: ZWalletDashboardFragment,
    private val rowIndex: Int,
    private val selectedIndex: Ref.IntRef
) : Runnable {
    override fun run() {
        fragment.adapter?.notifyItemChanged(rowIndex, HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedIndex.element, true))
    }
}
