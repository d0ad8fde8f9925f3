package androidx.camera.camera2.internal

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The app's posted list tasks, chosen by [kind]: 1 rebinds [holder]'s row of [adapter] once the
 * list's animation pass is over (ScaleSlideCallback), unless the row has left [recyclerView].
 */
class RowRebindRunnable(
    val recyclerView: RecyclerView,
    val kind: Int,
    val adapter: UniversalAdapter,
    val holder: RecyclerView.ViewHolder
) : Runnable {
    override fun run() {
        if (kind == 1) {
            val position = holder.bindingAdapterPosition
            if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position)
        }
    }
}
