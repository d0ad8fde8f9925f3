// Branches of ScreenSetupTaskRunnable.kt (task types 0, 1, 2, 5, 6, 7, 8, 9, 13) moved out of the build: they drive R8-renamed internals of CameraX (LiveDataObservable), Lifecycle (DispatchQueue), WindowManager, ExoPlayer (DownloadService), Firebase events, Firestore, Firebase Performance and the Pine Labs card SDK, which the served libraries do not expose.
package androidx.camera.core.impl

import android.widget.TextView
import androidx.lifecycle.DispatchQueue
import com.google.android.exoplayer2.offline.DownloadService
import com.google.firebase.perf.util.Timer
import com.pinelabs.pineperks.screens.components.CardNumberTextView
import io.grpc.ManagedChannel

/**
 * run picks a branch by taskType. Types 3, 4, 10 to 12 and any others do nothing. Target and
 * payload may be null, but every branch except 13 casts them to non-null types.
 */
class ScreenSetupTaskRunnableLibraryBranches(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val liveDataObservable = this.target as LiveDataObservable<Any?>
                val observer = this.payload as LiveDataObservable.a_2<Any?>
                // Removes the payload observer from the LiveData held in a.
                liveDataObservable.a.removeObserver(observer)
            }
            1 -> {
                val dispatchQueue = this.target as DispatchQueue
                val runnable = this.payload as Runnable
                // If offer fails, the exception is thrown before a() is called. On success, the
                // runnable is already queued when a() runs.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                dispatchQueue.a()
            }
            2 -> {
                val fallbackAdapter = this.target as androidx.window.layout.i_2.c_2
                val newLayoutInfo = this.payload as androidx.window.layout.o
                // Passes the new layout info to consumer c as it is.
                fallbackAdapter.c.accept(newLayoutInfo)
            }
            5 -> {
                val helper = this.target as DownloadService.a_2
                // Only the helper's download list is read; nothing is done with it.
                val currentDownloads = helper.b.k
            }
            6 -> {
                val entry = this.target as Map.Entry<*, *>
                // The entry's key receives the event; its value is not read.
                val event = this.payload as com.google.firebase.events.a_2<Any?>
                (entry.key as com.google.firebase.events.b_2<Any?>).a(event)
            }
            7 -> {
                com.google.firebase.firestore.core.h_2.b(
                    this.target as com.google.firebase.firestore.core.h_2,
                    this.payload as com.google.firebase.firestore.core.p
                )
            }
            8 -> {
                val channelProvider = this.target as com.google.firebase.firestore.remote.n
                val managedChannel = this.payload as ManagedChannel
                // l() is called on the channel before provider field a is replaced with the result
                // of h_2.c.
                managedChannel.l()
                channelProvider.a = com.google.android.gms.tasks.h_2.c(
                    com.google.firebase.firestore.util.d_2.c,
                    com.google.ar.sceneform.utilities.d_2(channelProvider, 1)
                )
            }
            9 -> {
                val timerInstance = this.target as com.google.firebase.perf.session.gauges.a_2
                val timer = this.payload as Timer
                val reading = timerInstance.b(timer)
                // A null reading is dropped, so the list a only ever gains non-null readings.
                if (reading != null) {
                    timerInstance.a.add(reading)
                }
            }
            13 -> {
                // The text may be null and is passed through unchanged.
                CardNumberTextView.setCardNumberText(this.target as TextView, this.payload as String?)
            }
        }
    }
}
