/*
 * Bundles three callback interfaces in one object, where kind picks the behaviour and target is
 * cast to whatever that branch needs. Each method has its own switch on kind, so the same kind
 * value reaches different targets: kind 1 invokes a function in onClick, handles a bottom sheet's
 * permission result in onActivityResult and maps header data in apply. A kind and target that do
 * not match fail with ClassCastException only when the callback fires. Nothing is stored beyond
 * target and kind.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zcommons.tabbed.data.RedData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationConfig
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.utils.ListUtils2
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method runs on [target].
 */
class TargetKindCallbackAdapter(val target: Any?, val kind: Int) :
    Function<Any?, Any?>,
    ClickableListener,
    ActivityResultCallback<Any?> {

    /**
     * Kinds 0 to 3 have their own branches, and any other value, including negatives, treats
     * target as ZWalletDashboardFragment.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val viewModel = this.target as OverlayViewModel
                viewModel.onRetryClicked()
            }
            // Here target is a function with no arguments, and its return value is discarded.
            1 -> {
                (this.target as Function0<*>).invoke()
            }
            2 -> {
                val viewModel = this.target as BaseGenericBottomSheetVMImpl
                // handleClick is called statically with the view model as its argument, not as a
                // member call.
                BaseGenericBottomSheetVMImpl.handleClick(viewModel)
            }
            3 -> {
                val fragment = this.target as ConfirmLocationFragment
                // With NO_CONTENT there is nothing for the view model to step back through, so the
                // activity's own back handling closes the screen.
                if (fragment.viewmodel.getLoadState().value == LoadState.NO_CONTENT) {
                    // If the fragment is no longer attached, activity is null and the tap does
                    // nothing.
                    fragment.activity?.onBackPressed()
                } else {
                    fragment.viewmodel.handleBackPress()
                }
            }
            else -> {
                val fragment = this.target as ZWalletDashboardFragment
                val viewModel = fragment.domainInteraction
                // A null view model makes the retry tap do nothing.
                if (viewModel != null) {
                    viewModel.fetchData(RequestType.NORMAL, null)
                }
            }
        }
    }

    /**
     * Only kind 0 has its own branch; every other kind casts target to ConsumerGenericBottomSheet
     * and result to Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                val activity = this.target as SelectMediaActivity
                val permissions = result as Map<String, Boolean>
                // The primaryColor extra from the launching intent wins, and the theme colour is
                // only the fallback when the extra is absent. It is read before the status check
                // because the permission dialog needs it.
                val primaryColor = activity.intent.getIntExtra(
                    "primaryColor",
                    ThemeUtils.getColorFromAttr(R.attr.themeColor400, activity)
                )
                val status = StoragePermissionUtils.getStoragePermissionStatus(permissions)
                // postValue is used so the status is delivered even if this callback is not on the
                // main thread.
                activity.viewModel.storagePermissionStatusLiveData.postValue(status)
                // Any status other than DENIED, including partial grants, counts as granted; only
                // DENIED reopens the permission dialog for the same keys.
                if (status != StoragePermissionStatus.DENIED) {
                    activity.viewModel.onStoragePermissionGranted(true)
                } else {
                    // The keys come from the result map, so the dialog asks again for every
                    // permission that was just requested, not only the refused ones.
                    val keysArray: Array<String> = permissions.keys.toTypedArray()
                    // The dialog relaunches through the activity's own permissionLauncher, so its
                    // result can come back into this callback again.
                    PermissionDialogHelper.showPermissionDialog(
                        PermissionDialogConfig(keysArray, primaryColor, activity),
                        activity,
                        activity.permissionLauncher
                    )
                }
            }
            else -> {
                val bottomSheet = this.target as ConsumerGenericBottomSheet
                val isGranted = result as Boolean
                if (isGranted) {
                    // A null permission manager drops the result, whether it was granted or
                    // denied.
                    val permissionManager = bottomSheet.permissionManager
                    if (permissionManager != null) {
                        permissionManager.onPermissionGranted()
                    }
                } else {
                    val permissionManager = bottomSheet.permissionManager
                    if (permissionManager != null) {
                        permissionManager.onPermissionDenied()
                    }
                }
            }
        }
    }

    /**
     * Kind 1 ignores target and only maps input; every other kind, including 0, casts target to
     * HomeViewModel.
     */
    override fun apply(input: Any?): Any? {
        when (this.kind) {
            1 -> {
                // Because the cast allows null, a null input returns null instead of throwing.
                val headerData = input as SearchSnippetHeaderData?
                if (headerData == null) {
                    return null
                }
                // getOrNull keeps a list with fewer than two buttons from throwing; a missing list
                // gives null for both slots.
                val firstRightButton = headerData.rightButtons?.let { ListUtils2.getOrNull(0, it) }
                val secondRightButton = headerData.rightButtons?.let { ListUtils2.getOrNull(1, it) }
                // The image is passed whole and is also the source of overlayAnimation. Every
                // location field is null when locationHeaderData is null, but the config is still
                // built.
                val image = headerData.image
                val subtitle = headerData.locationHeaderData?.subtitle
                val title = headerData.locationHeaderData?.title
                val leftImage = headerData.locationHeaderData?.leftImage
                val shouldHideBottomDashLine = headerData.locationHeaderData?.shouldHideBottomDashLine
                val locationTag = headerData.locationHeaderData?.locationTag
                val tagFadeOutTime = headerData.locationHeaderData?.tagFadeOutTime
                val contentDescription = headerData.locationHeaderData?.contentDescription
                val overlayAnimation = headerData.image?.overlayAnimation
                return LocationConfig(
                    firstRightButton = firstRightButton,
                    secondRightButton = secondRightButton,
                    image = image,
                    title = title,
                    subtitle = subtitle,
                    leftImage = leftImage,
                    shouldHideBottomDashLine = shouldHideBottomDashLine,
                    locationTag = locationTag,
                    tagFadeOutTime = tagFadeOutTime,
                    contentDescription = contentDescription,
                    overlayAnimation = overlayAnimation
                )
            }
            else -> {
                val viewModel = this.target as HomeViewModel
                // The element type of the resource is not checked at run time, so only the cast to
                // Resource itself can fail here.
                val resource = input as Resource<HomeData>
                // The repository gets the resource's data, not the resource, so its load state
                // plays no part in the result.
                val redData: RedData? = viewModel.repo.getRedData(resource.data)
                // Null when the repository finds no red data in the resource.
                return redData?.isUserRedEnabled
            }
        }
    }
}
