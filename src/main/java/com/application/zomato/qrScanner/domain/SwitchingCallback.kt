/*
 * One class implements three callback interfaces: the androidx mapping Function, a click listener
 * and an activity-result callback. Each entry point switches on branch and casts target and its
 * input to the types that branch expects, so a mismatched pairing fails with a ClassCastException
 * when the callback fires. The branch numbers are independent per method: branch 0 means a
 * QrScannerViewModel in apply, an ImagePreviewBaseFragment in onActivityResult and a
 * FeedListFragmentViewModel in onClick. apply turns Resource emissions into overlay states or UI
 * data and writes view-model fields along the way. onActivityResult and onClick only forward to
 * the target, and no state is kept besides target and branch.
 */
package com.application.zomato.qrScanner.domain

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.pro.common.utils.RetryClickListener
import com.application.zomato.tabbed.home.RefreshClickListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.`GenericListingCurationLogic$addCustomCurationLogic$1$2`
import com.zomato.android.zcommons.genericlisting.utils.`GenericListingCurationLogic$addCustomCurationLogic$1$4`
import com.zomato.android.zcommons.genericlisting.utils.`GenericListingCurationLogic$addCustomCurationLogic$1$5`
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.genericlisting.utils.MultilineTextBorderMarginConfig
import com.zomato.android.zcommons.genericlisting.utils.TextSnippetBorderMarginConfig
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ReviewVM
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Shared callback whose behaviour is selected by [branch]; [target] is the object the callback acts on.
 */
class SwitchingCallback(val target: Any, val branch: Int) : androidx.arch.core.util.Function<Any?, Any?>, ClickableListener, androidx.activity.result.ActivityResultCallback<Any?> {
    /**
     * Branches 0 to 3 are explicit, and the else arm catches every other branch value, which is
     * then treated as a trivia quiz callback.
     */
    override fun apply(input: Any?): Any? {
        return when (branch) {
            0 -> {
                val viewModel = target as QrScannerViewModel
                val resource = input as Resource<*>
                // The when covers all three statuses, and every arm mutates and returns the view
                // model's single nitroOverlayData instance. Setters from an earlier state
                // therefore persist: after ERROR then LOADING, the NCV type and refresh listener
                // set on error are still present.
                val overlayData: NitroOverlayData = when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.nitroOverlayData.setOverlayType(0)
                        viewModel.nitroOverlayData
                    }
                    Resource.Status.ERROR -> {
                        // On error the NCV type is 1 when a network is available and 0 otherwise,
                        // and the refresh listener is built with branch 0 on the same view model.
                        viewModel.nitroOverlayData.setOverlayType(1)
                        val data = viewModel.nitroOverlayData
                        data.setSizeType(1)
                        data.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        data.setNcvRefreshClickListener(RefreshClickListener(viewModel, 0))
                        data
                    }
                    Resource.Status.LOADING -> {
                        viewModel.nitroOverlayData.setOverlayType(2)
                        val data = viewModel.nitroOverlayData
                        data.setProgressBarType(1)
                        data.setSizeType(1)
                        data
                    }
                }
                overlayData
            }
            1 -> {
                val fragment = target as TabsFragment
                // A null header yields null without touching the fragment.
                val data = input as SearchSnippetHeaderData?
                if (data != null) fragment.mapSearchHeaderData(data) else null
            }
            2 -> {
                val viewModel = target as FullScreenVideoPlayer1PageVM
                val resource = input as Resource<*>
                // Only SUCCESS produces a value, and thresholdAction is stored before returning.
                // ERROR and LOADING return null and leave the previous thresholdAction in place.
                if (resource.status == Resource.Status.SUCCESS) {
                    val data = resource.data as FullScreenVideoPlayer1Data?
                    viewModel.thresholdAction = data?.fullScreenVideoConfig?.thresholdAction
                    data
                } else {
                    null
                }
            }
            3 -> {
                val viewModel = target as GenericListingViewModel
                val resource = input as Resource<*>
                // The cast runs before the status check, so a null payload is allowed in any
                // status and is what gets returned at the end.
                val response = resource.data as GenericListingResponse?
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        if (response != null) {
                            // These fields are written first because the curator and the video
                            // sizing below read useStaggered.
                            viewModel.results = response.results
                            viewModel.useStaggered = response.useStaggered

                            // setValue delivers synchronously and must run on the main thread,
                            // while the three postValue calls below are delivered later. Observers
                            // therefore see the overlay, header and button before pull-to-refresh,
                            // polling and blocker data.
                            viewModel.bgColorLD?.value = response.bgColor
                            viewModel.overlayLD.value = NitroOverlayData().apply { setOverlayType(0) }
                            viewModel.headerLD.value = response.headerTitle ?: response.genericListingResponseData?.headerTitle
                            viewModel.bottomButtonLD.value = response.bottomButton
                            viewModel.pullToRefreshLD.postValue(response.genericListingResponseData?.pullToRefreshModel)
                            viewModel.pollingLD.postValue(response.genericListingResponseData?.pollingData)
                            viewModel.blockerItemsLD.postValue(response.blockerItems)

                            // A null useStaggered is treated as false, both for the curator and
                            // for the sizing flag on the next line.
                            val curatedList = GenericListingCurator(viewModel.useStaggered ?: false).curate(response, null)
                            val eligibleForCurationLogic = viewModel.useStaggered ?: false

                            // Items are configured in place before the list is published; item
                            // types other than these three are left as the curator produced them.
                            for (item in curatedList) {
                                when (item) {
                                    is TextSnippetType3Data -> {
                                        item.setBorderMarginConfiguration(TextSnippetBorderMarginConfig())
                                        item.setSpacingConfiguration(`GenericListingCurationLogic$addCustomCurationLogic$1$2`())
                                    }
                                    is ZMultilineTextSnippetDataType12 -> {
                                        item.setBorderMarginConfiguration(MultilineTextBorderMarginConfig())
                                        item.setSpacingConfiguration(`GenericListingCurationLogic$addCustomCurationLogic$1$4`())
                                    }
                                    is VideoSnippetDataType4 -> {
                                        val sectionData = item.sectionData
                                        // In staggered layouts the image size follows the section's share of the screen width
                                        if (eligibleForCurationLogic && sectionData != null && sectionData.totalSectionCount > 0) {
                                            // Example: with a 1080 px screen, 3 sections and a 4
                                            // px mini spacing, sectionSize is 1080 / 3 - 8 = 352,
                                            // so width 2 and height 1 give a 704 x 352 image. A
                                            // missing width or height counts as 1 unit.
                                            val sectionSize = AtomicViewUtils.getScreenWidth() / sectionData.totalSectionCount - ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini) * 2
                                            val imageWidth = (sectionData.width ?: 1) * sectionSize
                                            val imageHeight = (sectionData.height ?: 1) * sectionSize
                                            item.setImageHeight(imageHeight)
                                            item.setImageWidth(imageWidth)
                                        }
                                        // The spacing configuration is applied whether or not the
                                        // staggered sizing ran.
                                        item.setSpacingConfiguration(`GenericListingCurationLogic$addCustomCurationLogic$1$5`())
                                    }
                                }
                            }

                            (viewModel.itemsLD as MutableLiveData<Any?>).value = curatedList

                            // Tracking is skipped when no init provider or tracking provider is
                            // available.
                            AtomicLibInit.initProvider?.getTrackingProvider()?.trackResponse(response)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Unlike branch 0, each error builds a fresh overlay. Online it uses NCV
                        // type 1 with RefreshClickListener branch 1; offline it uses NCV type 0
                        // with RetryClickListener branch 2 on the same view model.
                        viewModel.overlayLD.value = NitroOverlayData().apply {
                            if (NetworkUtils.isNetworkAvailable()) {
                                setNcvType(1)
                                setNcvRefreshClickListener(RefreshClickListener(viewModel, 1))
                            } else {
                                setNcvType(0)
                                setNcvRefreshClickListener(RetryClickListener(viewModel, 2))
                            }

                            setSizeType(5)
                            setOverlayType(1)
                        }
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayLD.value = NitroOverlayData().apply {
                            setOverlayType(2)
                            setSizeType(1)
                            setProgressBarType(1)
                        }
                    }
                }
                // The response is returned for every status, or null when the resource carries no
                // data.
                response
            }
            else -> {
                val viewModel = target as TriviaQuizViewModel
                val resource = input as Resource<*>
                val body = resource.data as TriviaQuizQuestionCountResponseData?
                body?.questionID?.let { questionId ->
                    viewModel.answerMap[questionId]?.isCorrect = body.isCorrect
                }
                body
            }
        }
    }

    /**
     * Branch 0 handles an image capture result for the preview fragment; any other branch passes
     * the result, cast to Boolean?, to a function target.
     */
    override fun onActivityResult(result: Any?) {
        when (branch) {
            0 -> {
                val fragment = target as ImagePreviewBaseFragment
                val activityResult = result as ActivityResult
                // A result other than RESULT_OK skips image handling, but the pending request is
                // still cleared below.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // A missing extra yields an empty list, which is tracked as PICTURE_NOT_TAKEN
                    // and still passed on to handleImageResult.
                    val imagePaths = activityResult.data?.getStringArrayListExtra("image_paths") as? ArrayList<String> ?: arrayListOf()
                    if (imagePaths.size == 0) {
                        ChatTracker.trackEvent("PICTURE_NOT_TAKEN")
                    }
                    fragment.handleImageResult(fragment.pendingRequest, imagePaths)
                }
                // The pending request is cleared after every result, OK or not, so a later result
                // is never matched to a stale request.
                fragment.pendingRequest = null
            }
            else -> {
                (target as Function1<Boolean?, *>).invoke(result as Boolean?)
            }
        }
    }

    /**
     * The clicked view is ignored; each branch triggers a reload or a callback on its target.
     */
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                val viewModel = target as FeedListFragmentViewModel
                // The reload reuses the request already stored on the view model.
                viewModel.loadFeed(viewModel.feedRequest)
            }
            1 -> {
                val activity = target as OrderSummaryActivity
                activity.presenter.loadData(activity.tabId, true)
            }
            2 -> {
                val fragment = target as GiftCardOrderHistoryFragment
                // Nothing happens while the fragment has no view model.
                fragment.viewModel?.fetchOrders(RequestType.NORMAL)
            }
            3 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                // This arm covers branch 4 and any other unlisted value.
                val reviewVM = target as ReviewVM
                val data = reviewVM.reviewRvData
                if (data?.review != null) {
                    // The listener is read through listenerRef at click time, so if the reference
                    // yields null the click is dropped.
                    val listener = reviewVM.listenerRef.get()
                    listener?.onReviewClicked(reviewVM.reviewRvData!!.review)
                }
            }
        }
    }
}
