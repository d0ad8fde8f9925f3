package androidx.asynclayoutinflater.view

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.IndexedRunnable
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.y0
import androidx.camera.view.PreviewView
import androidx.camera.view.n
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1qSDK
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.h_2
import com.google.firebase.firestore.core.p
import com.google.firebase.remoteconfig.ConfigUpdate
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.zomato.android.locationkit.utils.LocationBundleUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewHolderAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldHolderAnimatorListener
import java.io.File
import java.io.IOException
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.i_2

/**
 * Runnable that performs one of several deferred actions, selected by [actionId],
 * on the two captured objects [first] and [second].
 */
class DeferredActionTask(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Each branch casts first and second to the types it needs, so a pair that does not match
     * actionId throws ClassCastException. Any id outside 0 to 11 falls to the item-animator
     * branch.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val callback = first as d_2.a
                d_2.a(second as d_2.c_2, callback.`this$0`.c)
            }
            1 -> {
                val imageSaver = first as ImageSaver
                val file = second as File
                val options = imageSaver.d
                var saveError: ImageSaver.SaveError? = null
                var errorMessage: String? = null
                var exception: Exception? = null
                var outputUri: Uri? = null
                try {
                    val saveCollection = options.c
                    val contentResolver = options.b
                    val contentValues = options.d
                    if (saveCollection != null && contentResolver != null && contentValues != null) {
                        // Insert into the collection, kept pending until the copy is done
                        val values = if (contentValues != null) ContentValues(contentValues) else ContentValues()
                        if (Build.VERSION.SDK_INT >= 29) {
                            // The pending flag is set only on SDK 29 and above, where MediaStore
                            // supports it.
                            values.put("is_pending", 1)
                        }
                        outputUri = contentResolver.insert(options.c, values)
                        if (outputUri == null) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to insert URI."
                        } else {
                            if (!imageSaver.b(file, outputUri)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to save to URI."
                            }
                            // This call runs whether or not the copy succeeded.
                            imageSaver.e(outputUri)
                        }
                    } else {
                        // Destinations are tried in order: the content collection (needs
                        // collection, resolver and values all set), then the output stream, then
                        // the target file. If none is set, no error is recorded and success is
                        // posted with a null outputUri.
                        val outputStream = options.e
                        if (outputStream != null) {
                            ImageSaver.a(file, outputStream)
                        } else if (imageSaver.d.a != null) {
                            val targetFile = options.a
                            // An existing target is removed first because File.renameTo may fail
                            // when the destination already exists on some platforms.
                            if (targetFile.exists()) {
                                targetFile.delete()
                            }
                            if (!file.renameTo(targetFile)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to rename file."
                            }
                            // outputUri is set even when the rename fails, but saveError then
                            // sends the outcome to the failure callback instead.
                            outputUri = Uri.fromFile(targetFile)
                        }
                    }
                } catch (e: IOException) {
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                    exception = e
                } catch (e: IllegalArgumentException) {
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                    exception = e
                } finally {
                    // The temporary file is deleted on every path. After a successful rename
                    // nothing is left at the old path, so this delete finds no file.
                    file.delete()
                }
                // Exactly one outcome is reported: the failure callback, or the success runnable
                // posted to the executor.
                if (saveError != null) {
                    imageSaver.d(saveError, errorMessage, exception)
                } else {
                    try {
                        // If the executor rejects the task, the exception is caught and no success
                        // runnable is delivered.
                        imageSaver.e.execute(IndexedRunnable(4, imageSaver, outputUri))
                    } catch (unused: RejectedExecutionException) {
                        y0.b("ImageSaver")
                    }
                }
            }
            2 -> {
                val observerWrapper = first as LiveDataObservable.a_2
                val result = second as LiveDataObservable.b_2
                // The result is delivered only while observerWrapper.a.get() is true. Otherwise it
                // is dropped.
                if (observerWrapper.a.get()) {
                    val error = result.b
                    val observer = observerWrapper.b
                    if (error == null) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        (observer as n).a(result.a)
                    } else {
                        val streamStateObserver = observer as n
                        // On error, the pending future is cancelled without interrupting it and
                        // cleared before the state is set to IDLE.
                        val future = streamStateObserver.e
                        if (future != null) {
                            future.cancel(false)
                            streamStateObserver.e = null
                        }
                        streamStateObserver.b(PreviewView.StreamState.IDLE)
                    }
                }
            }
            3 -> AFa1eSDK.b(first as AFa1eSDK, second as AFf1qSDK)
            4 -> {
                val sessionReference = first as DefaultDrmSessionManager.d_2
                val format = second as Format
                val manager = sessionReference.`this$0`
                // Nothing is acquired when manager.p is 0 or sessionReference.c is already set.
                // manager.t must be non-null here or the !! throws.
                if (manager.p != 0 && !sessionReference.c) {
                    val looper = manager.t!!
                    sessionReference.b = manager.e(looper, sessionReference.a, format, false)
                    manager.n.add(sessionReference)
                }
            }
            5 -> h_2.a(first as h_2, second as p)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = first as ProducerScope<ConfigUpdate>
                i_2.c(scope, second as ConfigUpdate)
            }
            7 -> {
                val calculateCartLambda = first as Function0<*>
                val cartRepoImpl = second as CartRepoImpl
                // The lambda runs before maxCount is lowered, so it sees the old value. For
                // example, 5 becomes 4, and a null maxCount stays null.
                calculateCartLambda.invoke()
                val cartCacheConfig = cartRepoImpl.cartCacheConfig
                if (cartCacheConfig != null) {
                    cartCacheConfig.maxCount = cartRepoImpl.cartCacheConfig?.maxCount?.f_addToInteger(-1)
                }
            }
            8 -> {
                val menuCombosFragment = first as MenuCombosFragment
                val view = second as View?
                val mediaList = menuCombosFragment.menuCombosData?.mediaList
                // Only a present but empty list counts as no media. A null list takes the 0.9
                // branch. For example, a 2000 px screen gives 1400 for an empty list and 1800
                // otherwise.
                val hasNoMedia = mediaList != null && mediaList.size == 0
                val maxHeight = if (hasNoMedia) {
                    (ViewUtils.getScreenHeight() * 0.7).toInt()
                } else {
                    (ViewUtils.getScreenHeight() * 0.9).toInt()
                }
                val recyclerView = menuCombosFragment.recyclerView
                if (recyclerView != null) {
                    CrystalViewUtils.setMaxHeight(recyclerView, maxHeight)
                }
                val parent = view?.parent
                // The bottom sheet is configured only when view is non-null and its parent is a
                // View.
                val bottomSheet = if (parent is View) parent else null
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.P(maxHeight, false)
                    behavior.O(true)
                }
                ViewUtils.setViewHeight(view, maxHeight)
            }
            9 -> {
                val fullPageAnimationActivity = first as FullPageAnimationActivity
                val shouldTimeout = second as Ref.BooleanRef
                val dismissActionList = fullPageAnimationActivity.animationData?.dismissActionList
                if (dismissActionList != null) {
                    for (actionItemData in dismissActionList) {
                        fullPageAnimationActivity.handleDismissAction(actionItemData)
                    }
                }
                // All dismiss actions run first. The activity finishes only if the flag is still
                // true.
                if (shouldTimeout.element) {
                    fullPageAnimationActivity.finishAnimation()
                }
            }
            10 -> {
                val locationSearchActivity = first as LocationSearchActivity
                val config = second as LocationSearchActivityStarterConfig
                locationSearchActivity.binding.shadowContainer.translationZ =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                val bundle = LocationBundleUtils.toBundle(config)
                val locationSearchFragment: Fragment = LocationSearchFragment()
                locationSearchFragment.arguments = bundle
                ActivityUtils.addFragment(
                    locationSearchFragment,
                    locationSearchActivity.binding.changeLocationContainer.id,
                    locationSearchActivity.supportFragmentManager,
                    "ChangeLocationFragment"
                )
                // 0 is View.VISIBLE. The save-address container is used when visible, otherwise
                // the add-address container.
                if (locationSearchActivity.binding.saveAddressContainer.visibility == 0) {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.saveAddressContainer,
                        config
                    )
                } else {
                    locationSearchActivity.setupLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.addAddressContainer,
                        config
                    )
                }
                locationSearchActivity.setFadeVisible(true)
                locationSearchActivity.setStatusBarDark(config.isLocationFullScreen)
            }
            11 -> {
                val vSearchBar = first as VSearchBar
                val text = second as String
                // This is a no-op when no listener is set.
                vSearchBar.searchTextListener?.onTextChanged(text)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val changes = first as ArrayList<BounceBackItemAnimatorV2.ChangeInfo>
                val bounceBackItemAnimatorV2 = second as BounceBackItemAnimatorV2
                for (changeInfo in changes) {
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val animatingViewHolders = bounceBackItemAnimatorV2.animatingViewHolders
                    val changeDuration = bounceBackItemAnimatorV2.changeDuration
                    if (oldView != null) {
                        val oldAnimation = oldView.animate().setDuration(changeDuration)
                        animatingViewHolders.add(changeInfo.oldHolder)
                        // The old view moves by the position delta and fades out. For example,
                        // fromX 10 and toX 40 give translationX 30.
                        oldAnimation.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        oldAnimation.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        oldAnimation.alpha(0.0f)
                            .setListener(OldHolderAnimatorListener(bounceBackItemAnimatorV2, changeInfo, oldAnimation, oldView))
                            .start()
                    }
                    if (newView != null) {
                        val newAnimation = newView.animate()
                        animatingViewHolders.add(changeInfo.newHolder)
                        // The new view returns to zero translation and full opacity over the same
                        // duration.
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f)
                            .setListener(NewHolderAnimatorListener(bounceBackItemAnimatorV2, changeInfo, newAnimation, newView))
                            .start()
                    }
                }
                // The list is emptied only after every animation has started, then dropped from
                // the pending lists.
                changes.clear()
                bounceBackItemAnimatorV2.pendingChangeLists.remove(changes)
            }
        }
    }
}
