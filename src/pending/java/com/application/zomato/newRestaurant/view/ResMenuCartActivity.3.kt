package com.application.zomato.newRestaurant.view

import android.Manifest
import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.permission.PermissionManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabHelper.TabSelectionListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, TabSelectionListener,
    BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.ResMenuViewModelCallback,
    NavigationActionSheet.ActionSheetListener, MenuTabFragment.MenuTabFragmentListener, TabSnippetListener,
    GenericFormBottomSheet.GenericFormBottomSheetListener, PlanWidgetType4Snippet.PlanWidgetType4Listener,
    TooltipHandler {

    companion object {
        val TAG: String = ResMenuCartActivity::class.java.simpleName
    }

    // Properties
    var arEnabled: Boolean = false
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    lateinit var permissionHelper: PermissionManager

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Helper function to check AR support and camera permission
    fun checkArSupportAndPermissions(): Boolean {
        val arCoreApkAvailability = ArCoreApk.getInstance().checkAvailability(this)
        // A transient result re-runs this check 200 ms later on a new Handler, but execution does
        // not stop here: the when below still runs with the transient value, which matches neither
        // installed case, so the install prompt is shown in the same pass and the result returned
        // here is false.
        if (arCoreApkAvailability.isTransient) {
            // ARCore is still querying availability, check again shortly
            Handler().postDelayed({
                checkArSupportAndPermissions()
            }, 200)
        }
        when {
            // Either a reported SUPPORTED_INSTALLED or an INSTALLED result saved from an earlier
            // requestInstall counts as ready. This lets a later call proceed even when
            // checkAvailability still lags behind the install.
            arCoreApkAvailability == ArCoreApk.Availability.SUPPORTED_INSTALLED || arInstallStatus == ArCoreApk.InstallStatus.INSTALLED -> {
                // When the camera permission is already granted, this branch falls through to
                // return true. Only a missing permission shows the intro sheet and returns false.
                if (CameraPermissionHelper.hasCameraPermission(this).not()) {
                    // arEnabled is set before the permission is granted, so it marks that the AR
                    // flow was started, not that the camera is usable.
                    arEnabled = true
                    SmartMenuArMetricsHelper.trackArEvent(
                        eventName = MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_IMPRESSION,
                        cardId = viewModel?.getMenuRepository()?.getResId()
                    )

                    // Server-sent intro items take priority. The local list below is built only
                    // when any link from viewModel down to items is null.
                    val introSheetConfigItems =
                        viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.items
                            ?: ArrayList<SnippetResponseData>().apply {
                                val imageSnippet = SnippetResponseData().apply {
                                    type = "image_text_snippet_type_13"
                                    snippetData = ImageTextSnippetDataType13(
                                        imageData = ImageData("").apply {
                                            // The top image renders at width/height 1.64, for
                                            // example about 220 px tall for a 360 px wide sheet.
                                            // Its content comes from the Lottie URL, which may
                                            // itself be null, since the image URL is empty.
                                            aspectRatio = 1.64f
                                            animationData = AnimationData(
                                                animationUrl = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.topLottieUrl
                                            )
                                        }
                                    )
                                }
                                val headerSnippet1 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = "  " + ResourceUtils.getString(R.string.ar),
                                            size = TextSizeData("bold", "700"),
                                            color = ColorData("black"),
                                            alignment = "center",
                                            leftDrawable = IconData(
                                                iconFont = "ea7e",
                                                iconColor = ColorData("black"),
                                                fontWeightData = "700"
                                            )
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                // Order here is display order: image, bold title, then the two
                                // body lines.
                                add(imageSnippet)
                                add(headerSnippet1)

                                val headerSnippet2 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = ResourceUtils.getString(R.string.ar_bottom_sheet_text_1),
                                            size = TextSizeData("semibold", "600"),
                                            color = ColorData("black"),
                                            alignment = "center"
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                add(headerSnippet2)

                                val headerSnippet3 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = ResourceUtils.getString(R.string.ar_bottom_sheet_text_2),
                                            size = TextSizeData("medium", "300"),
                                            color = ColorData("black"),
                                            alignment = "center"
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                add(headerSnippet3)
                            }
                    // The sheet's bottom button also falls back independently, so server items can
                    // be paired with the local button and vice versa.
                    val bottomSheetData = GenericBottomSheetData(
                        items = introSheetConfigItems,
                        bottomButton = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.bottomButton
                            ?: ButtonData().apply {
                                text = ResourceUtils.getString(R.string.ar_camera_access_button)
                                // The button's action is "send_back_result" carrying the CAMERA
                                // permission string as nested metadata. The permission request is
                                // therefore triggered by whichever listener receives that result,
                                // not by this method.
                                clickAction = ActionItemData(
                                    actionType = "send_back_result",
                                    metaData = ActionItemData(
                                        actionType = Manifest.permission.CAMERA,
                                        metaData = null
                                    )
                                )
                            },
                        isTransparentBgThroughOut = true
                    )
                    // Returning false tells the caller AR cannot start yet. The caller must wait
                    // for the sheet's result and call this check again.
                    showGenericBottomSheet(bottomSheetData)
                    return false
                }
            }

            else -> {
                // Ask the user to install ARCore
                val alertData = AlertData().apply {
                    title = TextData(
                        text = ResourceUtils.getString(R.string.arcore_popup_action_ar),
                        size = TextSizeData("semibold", "700")
                    )
                    message = TextData(
                        text = ResourceUtils.getString(R.string.arcore_popup_message_ar),
                        size = TextSizeData("medium", "400")
                    )
                    positiveAction = ButtonData().apply {
                        text = ResourceUtils.getString(R.string.arcore_popup_action_ar)
                    }
                    shouldShowCrossButton = false
                    // The popup image is null when no AR config is present; the alert is still
                    // shown without it.
                    image = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.popupImages?.arCoreInstallImage
                }
                SmartMenuArMetricsHelper.trackArEvent(
                    eventName = MenuARMetrics.EventName.EVENT_DOWNLOAD_IMPRESSION,
                    cardId = viewModel?.getMenuRepository()?.getResId()
                )
                AlertPopupHelper.showAlertPopup(
                    alertData,
                    this,
                    {
                        // requestInstall with true as its second argument lets ARCore show its own
                        // install prompt. The returned status is stored so that the INSTALLED
                        // check above can succeed on a later call.
                        arInstallStatus = ArCoreApk.getInstance().requestInstall(this, true)
                    }
                )
                // Every path that reaches here, including a transient or unsupported availability,
                // returns false.
                return false
            }
        }
        return true
    }

}
