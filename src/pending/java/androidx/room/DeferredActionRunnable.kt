package androidx.room

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair
import android.view.View
import androidx.appcompat.app.f0
import androidx.appcompat.app.g_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.f1
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.source.w
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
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
  /**
   * Each branch casts target, payload and extra to the types it needs, so a caseIndex paired with
   * the wrong arguments throws ClassCastException, and a null where !! is used throws
   * NullPointerException.
   */
  override fun run() {
    when (caseIndex) {
      0 -> {
        val `this` = target!! as RoomQueryOwner
        val sql = payload!! as String
        val inputArguments = extra!! as List<*>
        throw NullPointerException()
      }

      1 -> {
        val context = target as Context?
        val preferenceName = payload as String?
        val applicationId = extra as String?
        if (CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) return
        // Any throwable from this block goes to CrashShieldHandler.a instead of escaping the
        // runnable.
        try {
          val sharedPreferences: SharedPreferences =
              context!!.getSharedPreferences(
                  preferenceName,
                  Context.MODE_PRIVATE,
              )
          val pingKey = "pingForOnDevice$applicationId"
          val lastPingTime = sharedPreferences.getLong(pingKey, 0L)
          // A missing key reads as 0, so the install event is sent only when no ping time is
          // stored yet. Later runs for the same applicationId skip it.
          if (lastPingTime == 0L) {
            if (!CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
              // This inner catch lets a failed send still fall through to the timestamp write, so
              // the event is not retried on the next run.
              try {
                RemoteServiceWrapper.b(
                    RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                    applicationId!!,
                    emptyList(),
                )
              } catch (e: Throwable) {
                CrashShieldHandler.a(RemoteServiceWrapper::class.java, e)
              }
            }
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(pingKey, System.currentTimeMillis())
            // apply() updates the in-memory value at once and writes to disk asynchronously.
            editor.apply()
          }
        } catch (th: Throwable) {
          CrashShieldHandler.a(OnDeviceProcessingManager::class.java, th)
        }
        return
      }

      2 -> {
        val `this` = target!! as f1.a_2
        @Suppress("UNCHECKED_CAST")
        val event = payload!! as Pair<Int, w.b_2>
        val mediaLoad = extra as t?
        `this`.`this$0`.h.d(event.first, event.second!!, mediaLoad)
        return
      }

      3 -> {
        GaugeManager.c(target as GaugeManager?, payload as String?, extra as ApplicationProcessState?)
        return
      }

      4 -> {
        val listener = target as android.view.View.OnClickListener?
        val view = payload as View?
        val dialog: f0 = extra!! as g_2
        // The listener is optional, but the dialog is always dismissed, after the click is
        // delivered.
        listener?.onClick(view)
        dialog.dismiss()
        return
      }

      5 -> {
        val `this` = target!! as GameSnippet
        val asset = payload!! as AssetPosition
        val viewNormalLock = extra!! as Ref.ObjectRef<*>
        // extra.element must be a View containing normalLockImage, or the cast throws.
        `this`.lockListener?.onAction(
            asset.clickAction,
            (viewNormalLock.element as View).findViewById<View>(R.id.normalLockImage),
        )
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
            val manager: LinearLayoutManager? = rv.layoutManager as? LinearLayoutManager
            val firstVisibleItemPosition = manager?.f1() ?: 0
            val lastVisibleItemPosition = manager?.j1() ?: 0
            // Scrolls only when the position is outside the range given by the two manager calls.
            // Without a LinearLayoutManager both bounds are 0, so any position but 0 scrolls.
            if (scrollToPos !in firstVisibleItemPosition..lastVisibleItemPosition) {
              rv.z0(scrollToPos)
            }
            // For position 0 under CenterZoomLayoutManager, a second scroll is posted 150 ms
            // later. manager may be null here.
            if (viewHolder.layoutManager is CenterZoomLayoutManager && scrollToPos == 0) {
              val scrollToPositionRunnable = ScrollToPositionRunnable(manager, scrollToPos, 1)
              viewHolder.recyclerView.postDelayed(scrollToPositionRunnable, 150L)
            }
            scroll = Unit
          }
        }
        // scroll stays null when there is no position or a reset was pending. Either way the flag
        // is cleared, so a pending reset suppresses exactly one scroll.
        if (scroll == null) {
          scrollData.shouldResetScroll = false
        }
        return
      }
    }
  }
}
