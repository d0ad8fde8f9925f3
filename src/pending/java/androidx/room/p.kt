package androidx.room

import android.animation.ValueAnimator
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.k2
import androidx.camera.core.m0
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralAnimatorListener
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.BrandReferralUpdateListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import io.grpc.ManagedChannel
import java.util.Arrays

/**
 * Runnable dispatching on taskId with an untyped target and argument; each branch casts them to
 * the types it expects.
 */
class p(val taskId: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when(taskId) {
            0 -> {
                target as r
                argument as String
                val bindArgs = emptyList<Any?>()
                // no query callback is set at this point, so dispatching fails
                throw NullPointerException()
            }
            1 -> {
                target as View
                argument as BottomSheetBookmarkCollectionAction
                var initialHeight = target.height

                // Example: a view of 300 px with a 500 px sheet height is stretched to 500 px, so
                // peek height and view height match.
                if (initialHeight <= argument.getBottomSheetHeight()) {
                    // the view is never shorter than the bottom sheet height
                    initialHeight = argument.getBottomSheetHeight()
                }
                val parent = target.parent as View

                val bottomSheet = BottomSheetBehavior.from(parent)
                bottomSheet.setPeekHeight(argument.getBottomSheetHeight(), false)
                target.layoutParams.height = initialHeight
            }
            2 -> {
                target as BrandReferralFragment
                argument as List<UniversalRvData>

                val DURATION: Long = 1000

                target.adapter?.setItems(argument)

                // A running animation is cancelled before a new one replaces it, so two animators
                // never drive the fragment at the same time.
                if (target.animator != null) target.animator!!.cancel()
                val screenHeight: Int = ViewUtils.getScreenHeight()
                // Animates from 0 to animationEndValue over 1000 ms; the update listener gets the
                // screen height read once before starting.
                target.animator = (ValueAnimator.ofInt(0, target.animationEndValue))
                if (target.animator != null) target.animator!!.setInterpolator(FastOutSlowInInterpolator())
                if (target.animator != null) target.animator!!.addUpdateListener(
                    BrandReferralUpdateListener(
                        screenHeight,
                        target
                    )
                )
                if (target.animator != null) target.animator!!.addListener(
                    BrandReferralAnimatorListener(
                        target
                    )
                )
                if (target.animator != null) target.animator!!.setDuration(DURATION)
                if (target.animator != null) target.animator!!.start()
            }
            3 -> {
                target as FirestoreClient
                argument as User

                Assert.hardAssert(target.f != null, "SyncEngine not yet initialized")
                Logger.a("FirestoreClient", "Credential changed. Current user: %s", argument.a)
                val syncEngine = target.f
                // Pending write tasks and the mutation queue belong to one user, so they are reset
                // only when the credential is for a different user.
                val userChanged = syncEngine.m != argument
                syncEngine.m = argument
                if (userChanged) {
                    // Fails tasks waiting for pending writes requested by previous user.
                    val pendingTasks = syncEngine.k
                    val entryIterator = pendingTasks.entries.iterator()
                    while (entryIterator.hasNext()) {
                        val entry = entryIterator.next() as Map.Entry<*, *>
                        val tasks = entry.value as List<*>
                        val taskIterator: Iterator<*> = tasks.iterator()
                        while (taskIterator.hasNext()) {
                            val task = taskIterator.next() as TaskCompletionSource<*>
                            task.a(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED
                                )
                            )
                        }
                    }
                    // Every waiting task has already failed with CANCELLED, so the map is emptied
                    // and none is completed twice.
                    pendingTasks.clear()

                    // Notify local store and emit any resulting events from swapping out the mutation queue.
                    val result: LocalStore = syncEngine.a_5
                    // Batches are read before and after the queue switches to the new user, so
                    // keys touched by either user get recomputed.
                    val affectedDocs = result.c.j()

                    result.c(argument)
                    result.a.k("Start IndexManager", k2(result, 9))
                    result.a.k("Start MutationQueue", m0(result, 5))
                    val newMutations = result.c.j()

                    // Union the old/new changed keys.
                    var changedKeys = DocumentKey.c
                    val batchLists: Iterator<*> = Arrays.asList(affectedDocs, newMutations)
                        .iterator()
                    // The outer loop always runs once: all keys are gathered, versions recomputed,
                    // then it exits.
                    while (true) {
                        while (batchLists.hasNext()) {
                            val mutations =
                                batchLists.next() as List<*>
                            val batchIterator: Iterator<*> = mutations.iterator()
                            while (batchIterator.hasNext()) {
                                val batch = batchIterator.next() as MutationBatch
                                val mutationIterator: Iterator<*> = batch.d.iterator()
                                while (mutationIterator.hasNext()) {
                                    val mutation =
                                        mutationIterator.next() as Mutation
                                    changedKeys = changedKeys.b(mutation.a)
                                }
                            }
                        }

                        // Re-derive the document versions for all documents in any previous mutations that
                        // may have changed.
                        val docVersions = result.f.b(changedKeys)
                        syncEngine.h(docVersions, null)
                        break
                    }
                }
                val remoteStore = syncEngine.b
                // Streams restart only when the remote store flag is set, so they pick up the new
                // credential.
                if (remoteStore.f) {
                    Logger.a("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
            }
            4 -> {
                target as com.google.firebase.firestore.remote.n
                argument as ManagedChannel
                target.a(argument)
            }
            5 -> {
                target as FirebaseMessaging
                argument as TaskCompletionSource<Any?>
                try {
                    // Any exception from the call fails the task instead of escaping the runnable,
                    // so the waiting caller always gets a result.
                    argument.b(target.a())
                } catch (e: Exception) {
                    argument.a(e)
                }
            }
            6 -> {
                target as com.google.firebase.perf.session.gauges.a_2
                argument as Timer
                val polledJob = target.b(argument)
                // A null result means no job was scheduled, so nothing is added.
                if (polledJob != null) {
                    target.a.add(polledJob)
                }
            }
            7 -> {
                target as View
                argument as UserPreferenceBottomSheetFragment
                // Example: on a 2000 px screen the cap is 1200 px; a taller view is cut to 1200 px
                // and peeks at that height, a shorter one is left as is.
                val bottomSheetAvailableHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
                if (target.height > bottomSheetAvailableHeight) {
                    val parent = target.parent as View
                    val bottomSheet = BottomSheetBehavior.from(parent)
                    bottomSheet.setPeekHeight(bottomSheetAvailableHeight, false)
                    ViewUtils.setViewHeight(
                        target,
                        bottomSheetAvailableHeight
                    )
                }
            }
            8 -> {
                target as CrystalFragmentV2
                argument as TransitionSet
                val overlayView = target.overlayView
                if (overlayView != null) overlayView.setVisibility(
                    View.GONE
                )
                TransitionManager.beginDelayedTransition(target.containerLayout, argument)
            }
            9 -> {
                target as AddressFormActivity
                argument as Function0<Unit>
                // The callback is dropped if the activity is finishing or destroyed before this
                // runs.
                val activity = target.takeIf { !it.isFinishing && !it.isDestroyed }
                activity?.let {
                    argument.invoke()
                }
            }
            else -> {
                target as ViewGroup
                argument as View
                // The transition starts before the view is removed, so the removal slides out from
                // the top and does not vanish at once.
                androidx.transition.TransitionManager.beginDelayedTransition(target, Slide(Gravity.TOP));
                target.removeView(argument);
            }
        }
    }
}
