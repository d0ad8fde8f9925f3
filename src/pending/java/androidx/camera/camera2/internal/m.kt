package androidx.camera.camera2.internal

import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.appsflyer.internal.AFa1eSDK
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.remote.OnlineStateTracker
import com.google.firebase.firestore.util.Assert
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemViewHolder
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

import java.util.Locale

/**
 * A single Runnable type shared by unrelated callers; `a` picks the action and `b` is the object
 * it acts on. `b` must have the type the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
class m(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val ref = b as u
                ref.e(ref.l.h)
            }
            1 -> {
                // The cast still throws ClassCastException for a wrong type, and this branch then
                // always throws NullPointerException.
                b as androidx.room.r
                throw NullPointerException()
            }
            2 -> (b as BrandReferralFragment).let { ref ->
                val activity = (if (ref.isAdded) ref else null)?.activity
                // Only posts work while the fragment is attached and its activity is neither
                // finishing nor destroyed.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                    // Posting to bottomView runs the padding step after that view is laid out, so
                    // its height is known.
                    ref.bottomView?.post(n(ref, 2))
                    ref.contentView?.post(androidx.appcompat.app.j_2(ref, 5))
                }
            }
            3 -> (b as ResMenuCartActivity).let { ref ->
                ref.checkArSupportAndPermissions()
            }
            4 -> AFa1eSDK.e(b as AFa1eSDK)
            5 -> (b as DefaultDrmSessionManager.d_2).let { ref ->
                if (!ref.c) {
                    ref.b?.a(ref.a)
                    ref.`this$0`.n.remove(ref)
                    ref.c = true
                }
            }
            6 -> (b as com.google.firebase.firestore.local.p0).let { ref ->
                val migrationPending = arrayOf(false)
                val persistence = ref.a
                persistence.p("SELECT migration_name FROM data_migrations")
                    .c(com.google.firebase.firestore.local.o0(migrationPending))
                // Overlays are rebuilt only while the BUILD_OVERLAYS migration row is still
                // present.
                if (migrationPending[0]) {
                    // A set, so a user with several queue rows is processed once.
                    val userIds = HashSet<String>()
                    persistence.p("SELECT DISTINCT uid FROM mutation_queues").d().use { queueCursor ->
                        while (queueCursor.moveToNext()) {
                            userIds.add(queueCursor.getString(0))
                        }
                    }
                    for (uid in userIds) {
                        val user = User(uid)
                        val mutationQueue = persistence.d(user, persistence.c(user))
                        val documentKeys = HashSet<DocumentKey>()
                        // Gathers every key touched by any pending batch, so overlays cover all of
                        // that user's mutated documents.
                        for (batch in (mutationQueue as com.google.firebase.firestore.local.n0).j()) {
                            documentKeys.addAll(batch.b())
                        }
                        val overlayCache = persistence.b(user)
                        val indexManager: IndexManager = persistence.c(user)
                        val remoteDocumentCache = persistence.f
                        com.google.firebase.firestore.local.f_2(remoteDocumentCache, mutationQueue, overlayCache, indexManager)
                            .g(remoteDocumentCache.getAll(documentKeys))
                    }
                    // Deleting the row last means a failure partway through leaves the migration
                    // pending for the next run.
                    val sql = "DELETE FROM data_migrations WHERE migration_name = ?"
                    persistence.o(sql, "BUILD_OVERLAYS")
                }
            }
            7 -> (b as OnlineStateTracker).let { ref ->
                ref.c = null
                // The timer is cleared first; it only fires while the state is still UNKNOWN.
                Assert.hardAssert(
                    ref.a == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // The message gives 10 seconds as the wait that has just run out.
                ref.a(
                    String.format(
                        Locale.ENGLISH,
                        "Backend didn't respond within %d seconds\n",
                        10
                    )
                )
                ref.b(OnlineState.OFFLINE)
            }
            8 -> (b as () -> Any?).let { endActionBlock ->
                endActionBlock.invoke()
            }
            9 -> (b as MenuCarouselItemViewHolder).let { ref ->
                val itemData = ref.itemData
                if (itemData != null) {
                    // Wraps to the first item after the last. Example: with 3 items at position 2,
                    // the candidate is 3, which is not below 3, so nextPos is 0.
                    var nextPos = 0
                    val candidate = itemData.carouselCurrentPosition + 1
                    if (candidate < ref.carouselItems.size) {
                        nextPos = candidate
                    }
                    // The pager moves before the stored position is updated, and the change
                    // callback runs after both.
                    ref.carouselPager.y(nextPos, true)
                    ref.itemData?.carouselCurrentPosition = nextPos
                    ref.onCarouselPositionChanged()
                }
            }
            10 -> (b as MenuStoriesFragment).let { ref ->
                if (!ref.isAnimatedOut) {
                    ref.animatedView?.animate()?.translationYBy(100.0f)?.setDuration(300L)
                        ?.withEndAction(androidx.camera.core.d2(ref, 8))
                    ref.isAnimatedOut = true
                }
            }
            11 -> (b as OrderSchedulingTabFragment).let { ref ->
                if (ref.timeSlots.size > 1) {
                    ref.snapHelper.attachToRecyclerView(ref.rvTimeSlots)
                    val rvTimeSlots = ref.rvTimeSlots
                    val position = ref.selectedPosition
                    AtomicViewUtils.scrollToPosition(position, rvTimeSlots)
                    ref.onTimeSlotSelected.invoke(position, ref.selectedTabPosition)
                }
            }
            12 -> (b as SmartMenuARViewHelper).let { ref -> ref.arController.g() }
            // 8 is View.GONE.
            13 -> (b as IconFontTextViewWithCountBadgeVH).let { ref -> ref.countBadge.visibility = 8 }
            14 -> LocationSnippet.runPendingUpdate(b as LocationSnippet)
            15 -> (b as CrystalFragmentV2).let { ref ->
                val activity = (if (ref.isAdded) ref else null)?.activity
                // Runs onViewReady only if the fragment is attached and its activity is still
                // alive.
                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) ref.onViewReady()
            }
            16 -> (b as ConfirmLocationRepo).let { ref -> ref.loadStateLiveData.setValue(LoadState.LOADED) }
            17 -> (b as ZLottieAnimationView).let { ref ->
                ref.g()
            }
            else -> (b as VideoAllControlsType1VM).let { ref -> ref.hideControls() }
        }
    }
}
