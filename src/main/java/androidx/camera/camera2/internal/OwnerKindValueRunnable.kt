/*
 * Pushes one updated item into a CrystalBottomSheetFragmentV2's adapter at a given position; the
 * when has only an else branch, so every kind takes this path.
 */
package androidx.camera.camera2.internal

import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Runnable whose work on [owner], [value] and [previousInput] is selected by [kind].
 */
class OwnerKindValueRunnable(val owner: Any?, val kind: Int, val value: Any?, val previousInput: Any?) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val fragment = owner as CrystalBottomSheetFragmentV2
                val position = value as Int
                val item = previousInput as UniversalRvData
                val adapter = fragment.adapter
                // A fragment without an adapter drops the update silently.
                if (adapter != null) {
                    adapter.updateItem(position, item)
                }
            }
        }
    }
}
