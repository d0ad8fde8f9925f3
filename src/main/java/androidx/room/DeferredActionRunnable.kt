/*
 * Performs one UI step chosen by caseIndex, treating target, payload and extra as inputs of a
 * different type in each case. Case 4 forwards a click and then dismisses a dialog. Case 5 sends a
 * game snippet's lock action. Every other index scrolls a horizontal snap list to a requested
 * item. Each branch casts its inputs with as and most also use !!, so a caller must pass exactly
 * the types the chosen case expects, or run throws. The default branch also reads and may clear
 * shouldResetScroll in the list's scroll data.
 */
package androidx.room

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.zomato.android.zcommons.genericformbottomsheet.ScrollToPositionRunnable
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippet
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, selected by caseIndex.
class DeferredActionRunnable(
    val target: Any?,
    val caseIndex: Int,
    val payload: Any?,
    val extra: Any?,
) : Runnable {
  override fun run() {
    when (caseIndex) {
      4 -> {
        // Listener and view may be null, but extra must be an AlertDialog. The listener is called
        // before dismiss, so it runs while the dialog is still shown.
        val listener = target as android.view.View.OnClickListener?
        val view = payload as View?
        val dialog: AlertDialog = extra!! as AlertDialog
        listener?.onClick(view)
        dialog.dismiss()
        return
      }

      5 -> {
        val `this` = target!! as GameSnippet
        val asset = payload!! as AssetPosition
        // extra is a Ref holder whose element must be a View that contains normalLockImage. That
        // child view is passed along with the asset's click action.
        val viewNormalLock = extra!! as Ref.ObjectRef<*>
        `this`.lockListener?.onAction(
            asset.clickAction,
            (viewNormalLock.element as View).findViewById<View>(R.id.normalLockImage),
        )
        // Once the action has been sent, the overlay's touch listener is removed so the overlay
        // stops reacting to touches.
        `this`.overlayView?.setOnTouchListener(null)
        return
      }

      else -> {
        val data = target!! as BaseHorizontalSnapRvData
        val viewHolder = payload!! as BaseHorizontalListSnapViewHolder
        val rv = extra!! as SushiRecyclerView
        var scroll: Any? = null
        val scrollData = data.scrollData
        val scrollToPosValue = scrollData.scrollToPos
        if (scrollToPosValue != null) {
          scrollToPosValue.toInt()
          // A pending reset skips this scroll; the flag is cleared below.
          scrollToPosValue.takeIf { !scrollData.shouldResetScroll }?.let {
            val scrollToPos = it.toInt()
            // Without a LinearLayoutManager both bounds fall back to 0, so any target except 0 is
            // scrolled to. For example, with items 2..5 visible, a target of 7 triggers a smooth
            // scroll and a target of 3 does not.
            val manager: LinearLayoutManager? = rv.layoutManager as? LinearLayoutManager
            val firstVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: 0
            val lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: 0
            if (scrollToPos !in firstVisibleItemPosition..lastVisibleItemPosition) {
              rv.smoothScrollToPosition(scrollToPos)
            }
            // With a CenterZoomLayoutManager and a target of 0, a ScrollToPositionRunnable is also
            // posted on the holder's list 150 ms later. Note that manager may be null here.
            if (viewHolder.layoutManager is CenterZoomLayoutManager && scrollToPos == 0) {
              val scrollToPositionRunnable = ScrollToPositionRunnable(manager, scrollToPos, 1)
              viewHolder.recyclerView.postDelayed(scrollToPositionRunnable, 150L)
            }
            scroll = Unit
          }
        }
        // scroll is set only when the scroll branch ran. The flag is therefore cleared when
        // scrollToPos is null or a reset was pending, so one run consumes a reset request.
        if (scroll == null) {
          scrollData.shouldResetScroll = false
        }
        return
      }
    }
  }
}
