/*
 * Routes LiveData emissions to many unrelated screens through one Observer implementation. Each
 * instance pairs an owner object with a branch number, and onChanged casts the owner and the
 * emitted value to the types that branch expects, then updates views or calls into the owner. The
 * dispatcher has no mutable fields, so any state read or written lives on the owner or in the
 * shared helpers it calls. A branch number must be paired with an owner of the matching class,
 * because every branch casts without checking and a mismatch throws ClassCastException on the
 * first emission. Any branch value not listed, including negative ones, falls to the address view
 * holder case.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.camera2.internal.DispatchRunnable
import androidx.camera.core.TaskRunnable
import androidx.compose.ui.platform.ActivityDelayedActionRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.subscription.view.ActionClickListener2
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.TabData2
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.MultiCheckedChangeListener
import com.application.zomato.tabbed.home.MultiClickListener
import com.application.zomato.tabbed.home.ToggleLoadingObserver
import com.application.zomato.tabbed.home.TypedClickListener
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.book.nitro.summary.view.BookingSnippetClickListener
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.Config
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalMapView
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartButtonListener
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.rv.AddressViewHolder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.AnimationUtility
import com.zomato.zimageloader.ZImageLoader

/**
 * Observer shared by several screens; [branch] selects which screen's update is applied to [owner].
 */
class ObserverDispatcher2(
    val owner: Any,
    val branch: Int
) : Observer<Any?> {
    /**
     * The branch is fixed when the observer is built, so each emission runs exactly one case. The
     * value is nullable in every case, and each case decides for itself whether null hides
     * content, is skipped, or is forced with !! and throws.
     */
    override fun onChanged(param: Any?) {
        when (branch) {
            0 -> {
                val target = owner as FeedingIndiaCartFragment
                // Only null can pass a cast to Void?, so the emission serves purely as a trigger
                // and carries no data.
                param as Void?
                val activity = target.getActivity()
                // Dismissal only runs while the host activity is still live. A null activity means
                // the fragment is detached, and then nothing happens.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    target.dismiss()
                }
            }

            1 -> {
                owner as GoldCartFragment
                param as DineActionProgressData?
            }

            2 -> {
                val genericFormActivity = owner as GenericFormActivity
                // The event's contents are never read; any emission on this stream closes the form
                // activity.
                param as EventData2<*>?
                genericFormActivity.finish()
            }

            3 -> {
                val fragment = owner as LegendsCalendarFragment
                val headerData = param as LegendsCalendarHeaderData?
                val bgMedia: Media? = headerData?.bgMedia
                // A null header or missing background media hides only the image. The overlay's
                // visibility is left as it was.
                if (headerData == null || bgMedia == null) {
                    fragment.bgImage?.setVisibility(8)
                } else {
                    // The media type is compared ignoring case, so "IMAGE" and "Image" both match.
                    // Any other type hides both the image and the overlay.
                    if (bgMedia.type.equals("image", true)) {
                        fragment.bgImage?.setVisibility(0)
                        fragment.bgOverlay?.setVisibility(0)
                        val mediaData: Any? = bgMedia.mediaData
                        // With as?, mediaData of any other type becomes null, which leaves the
                        // image visible but with nothing loaded.
                        val imageData: ImageData? = mediaData as? ImageData
                        if (imageData != null) {
                            val url: String? = imageData.url
                            if (!url.isNullOrEmpty()) {
                                // The height follows screen width divided by aspect ratio. With a
                                // 1080 px screen and no aspect ratio, 1080 / 1.48 ≈ 729.7, which
                                // is truncated to 729 px.
                                fragment.bgImage?.layoutParams?.height =
                                    (ViewUtils.getScreenWidth() / (imageData.aspectRatio ?: 1.48f)).toInt()
                                // Alpha starts at zero so that the one-second animation below
                                // fades the image in while it loads.
                                fragment.bgImage?.setAlpha(0.0f)
                                fragment.bgImage?.setVisibility(0)
                                ZImageLoader.loadImage(
                                    fragment.bgImage,
                                    imageData.url,
                                    AtomicViewUtils.getPlaceholderDrawable(imageData.placeHolderColor, fragment.bgImage),
                                    imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                                )
                                fragment.bgImage?.animate()?.alpha(1.0f)?.setDuration(1000L)?.start()
                            }
                        }
                    } else {
                        fragment.bgImage?.setVisibility(8)
                        fragment.bgOverlay?.setVisibility(8)
                    }
                }
                // The header colour is replaced only when colour data is present; otherwise the
                // previous headerBgColor is kept. Black is used when the fragment has no context
                // or the colour cannot be resolved.
                val bgColorData: ColorData? = headerData?.navigationHeaderData?.bgColorData
                if (bgColorData != null) {
                    val context = fragment.context
                    fragment.headerBgColor = if (context != null) {
                        AtomicViewUtils.getColorFromData(context, bgColorData) ?: ResourceUtils.getColor(R.color.black)
                    } else {
                        ResourceUtils.getColor(R.color.black)
                    }
                }
                val leftIconData: IconData? = headerData?.navigationHeaderData?.leftIconData
                // The left icon is set from its code only when icon data exists; otherwise the
                // previous icon text stays.
                if (leftIconData != null) {
                    fragment.leftIconView?.setText(AtomicViewUtils.getIconText(leftIconData.code))
                }
                val titleData: TextData? = headerData?.navigationHeaderData?.titleData
                // A missing title hides the title view.
                if (titleData == null) {
                    fragment.titleView?.setVisibility(8)
                } else {
                    // The title is rendered with text type 35, and sushi_black is passed as the
                    // text colour resource.
                    AtomicViewUtils.setTextData(
                        fragment.titleView,
                        ZTextData.create(35, titleData, textColorResId = R.color.sushi_black)
                    )
                    fragment.titleView?.setVisibility(8)
                }
            }

            4 -> {
                val fragment = owner as NotificationPrefsFragment
                // The !! in the next call is evaluated only when nitroOverlay is non-null. A null
                // overlay type therefore throws only if the overlay view exists.
                val overlayType = param as Int?
                fragment.nitroOverlay?.setOverlayType(overlayType!!)
            }

            5 -> {
                val fragment = owner as ProPlanPageV2Fragment
                // The payload is ignored; every event asks the plan page to refresh with the flag
                // false.
                param as EventData2<*>?
                fragment.planPageActions?.refresh(false)
            }

            6 -> {
                val subscriptionFragment = owner as SubscriptionFragment
                val colorData: ColorData? = param as ColorData?
                if (subscriptionFragment.getContext() != null) {
                    val context2 = subscriptionFragment.requireContext()
                    val intValue: Int? = AtomicViewUtils.getColorIntFromData(context2, colorData)
                    // A null colour, or one that cannot be resolved, falls back to
                    // sushi_indigo_050. Each of the four backgrounds then gets the same colour.
                    val mPlanColor: Int = intValue ?: ContextCompat.getColor(subscriptionFragment.requireContext(), R.color.sushi_indigo_050)
                    subscriptionFragment.headerBackground?.setBackgroundColor(mPlanColor)
                    subscriptionFragment.bodyBackground?.setBackgroundColor(mPlanColor)
                    subscriptionFragment.footerBackground?.setBackgroundColor(mPlanColor)
                    subscriptionFragment.bottomBackground?.setBackgroundColor(mPlanColor)
                }
            }

            7 -> {
                val homeActivity = owner as HomeActivity
                val floatingViewData = param as TabFloatingViewData?
                homeActivity.binding.floatingContainer.removeAllViews()
                homeActivity.binding.floatingContainer.visibility = View.GONE
                val data: Any? = floatingViewData?.floatingViewData
                // Toggle data is bound into the separate toggle layout, so the floating container
                // stays hidden in this case. The stored toggle data and controller are replaced on
                // each emission.
                if (data is ToggleData) {
                    homeActivity.toggleData = data
                    val goldToggleView = GoldToggleView(homeActivity.binding.toggleLayout.root)
                    homeActivity.goldToggleController = goldToggleView
                    goldToggleView.bind(
                        data,
                        MultiCheckedChangeListener(
                            0,
                            data,
                            homeActivity
                        )
                    )
                    // The loading observer is registered once per activity (nothing else observes
                    // loadingLiveData); later ToggleData emissions reuse it.
                    if (!homeActivity.loadingLiveData.hasObservers()) {
                        homeActivity.loadingLiveData.observe(
                            homeActivity,
                            ToggleLoadingObserver(homeActivity, 1)
                        )
                    }
                } else if (data is ButtonData) {
                    // Button data makes the container visible and adds a wrap-content ZButton. Its
                    // click goes to a TypedClickListener holding the same data.
                    homeActivity.binding.floatingContainer.visibility = View.VISIBLE
                    val zButton = ZButton(homeActivity)
                    zButton.layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    zButton.setButtonData(data, R.dimen.dimen_0)
                    zButton.setOnClickListener(
                        TypedClickListener(
                            0,
                            homeActivity,
                            data
                        )
                    )
                    homeActivity.binding.floatingContainer.addView(zButton)
                } else if (data is ImageData) {
                    homeActivity.binding.floatingContainer.visibility = View.VISIBLE
                    val animationData: AnimationData? = data.animationData
                    // Image data with animation data is shown as a Lottie view; without animation
                    // data it is shown as a rounded image view.
                    if (animationData != null) {
                        val lottieView = ZLottieAnimationView(homeActivity)
                        lottieView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Explicit sizing happens only when the animation URL is non-empty;
                        // otherwise the view stays wrap-content. The height string is parsed with
                        // toInt(), so a non-numeric height throws NumberFormatException.
                        if (!data.animationData?.url.isNullOrEmpty()) {
                            val animationHeight: String? = data.animationData?.height
                            val animElemSizeInPx: Int
                            if (animationHeight != null) {
                                animElemSizeInPx = AtomicViewUtils.dpToPx(animationHeight.toInt())
                            } else {
                                animElemSizeInPx =
                                    AtomicViewUtils.getDimensionPixelSize(
                                        R.dimen.size_52,
                                        lottieView.getContext()
                                    )
                            }
                            val borderWidth: Float? = data.border?.width
                            val borderSize: Int
                            if (borderWidth != null) {
                                // The border is counted on both sides, so its width is doubled
                                // before it is subtracted from the element size.
                                borderSize = (borderWidth * 2).toInt()
                            } else {
                                borderSize = 0
                            }
                            val contentHeight: Int =
                                animElemSizeInPx - borderSize
                            val lottieLayoutParams: ViewGroup.LayoutParams =
                                lottieView.getLayoutParams()
                            // The width is the aspect ratio (default 2.15) times the content
                            // height. Example: a height of "40" that dpToPx turns into 120 px,
                            // with border width 2.0, gives 120 − 4 = 116; then 2.15 × 116 = 249.4,
                            // which is truncated to 249 px.
                            lottieLayoutParams.width = ((data.aspectRatio ?: 2.15f) * contentHeight).toInt()
                            lottieLayoutParams.height = contentHeight
                            lottieView.setLayoutParams(lottieLayoutParams)
                            lottieView.requestLayout()
                        }
                        // The animation data is applied whether or not the explicit sizing above
                        // ran.
                        lottieView.setAnimationData(animationData)
                        lottieView.setOnClickListener(
                            MultiClickListener(
                                0,
                                data,
                                homeActivity
                            )
                        )
                        // Rounding is chosen by the enum constant's name. It applies the
                        // sushi_spacing_extra radius and a sushi_spacing_macro elevation.
                        if (data.type?.name == "ROUNDED") {
                            AtomicViewUtils.setRoundedCorners(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                0,
                                lottieView
                            )
                            lottieView.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
                        }
                        // View.setForeground exists only from API 23, so the ripple overlay is
                        // added only on those devices.
                        if (Build.VERSION.SDK_INT >= 23) {
                            lottieView.setForeground(AppCompatResources.getDrawable(lottieView.getContext(), R.drawable.feedback_ripple_white_overlay))
                        }
                        homeActivity.binding.floatingContainer.addView(lottieView)
                    } else {
                        val zRoundedImageView =
                            ZRoundedImageView(homeActivity)
                        zRoundedImageView.layoutParams =
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        // The same 2.15 ratio and size_52 dimension used as Lottie defaults are
                        // passed here for the static image.
                        AtomicViewUtils.setImageSize(
                            zRoundedImageView,
                            data,
                            2.15f,
                            R.dimen.size_52
                        )
                        AtomicViewUtils.setImageData(zRoundedImageView, data, null)
                        // Clicks on the static image go through ActionClickListener2, while the
                        // animated view uses MultiClickListener. Both hold the same image data.
                        zRoundedImageView.setOnClickListener(
                            ActionClickListener2(
                                1,
                                data,
                                homeActivity
                            )
                        )
                        if (data.type?.name == "ROUNDED") {
                            AtomicViewUtils.setRoundedCorners(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                0,
                                zRoundedImageView
                            )
                            zRoundedImageView.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_macro))
                        }
                        if (Build.VERSION.SDK_INT >= 23) {
                            zRoundedImageView.setForeground(AppCompatResources.getDrawable(zRoundedImageView.getContext(), R.drawable.feedback_ripple_white_overlay))
                        }
                        homeActivity.binding.floatingContainer.addView(zRoundedImageView)
                    }
                    // An impression is tracked for image data only, once per emission. Tracking
                    // needs both the provider and its tracking provider to exist, and the cast
                    // requires the image data to be a TrackableItem.
                    val atomicInitProvider = AtomicLibInit.provider
                    if (atomicInitProvider != null) {
                        val trackingProvider = atomicInitProvider.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackImpression(data as TrackableItem)
                        }
                    }
                }
                // The rules persist on the container's layout params across emissions, so each
                // path both adds one rule and removes the other. BOTTOM_CENTER uses rule 14
                // (CENTER_HORIZONTAL) and drops rule 21 (ALIGN_PARENT_END). Any other or missing
                // position restores end alignment.
                val config: Config? = floatingViewData?.config
                val position: String? = config?.position
                if (position != null) {
                    if (floatingViewData?.config?.position == Position.BOTTOM_CENTER.type) {
                        val cLayoutParams: RelativeLayout.LayoutParams? =
                            homeActivity.binding.floatingContainer.getLayoutParams() as? RelativeLayout.LayoutParams
                        if (cLayoutParams != null) {
                            cLayoutParams.removeRule(21)
                        }
                        if (cLayoutParams != null) {
                            cLayoutParams.addRule(14)
                        }
                        // Setting the params back makes the container lay out again with the
                        // changed rules.
                        homeActivity.binding.floatingContainer.setLayoutParams(cLayoutParams)
                    } else {
                        val cLayoutParams2: RelativeLayout.LayoutParams? =
                            homeActivity.binding.floatingContainer.getLayoutParams() as? RelativeLayout.LayoutParams
                        if (cLayoutParams2 != null) {
                            cLayoutParams2.addRule(21)
                        }
                        if (cLayoutParams2 != null) {
                            cLayoutParams2.removeRule(14)
                        }
                        homeActivity.binding.floatingContainer.setLayoutParams(cLayoutParams2)
                    }
                } else {
                    val cLayoutParams3: RelativeLayout.LayoutParams? =
                        homeActivity.binding.floatingContainer.getLayoutParams() as? RelativeLayout.LayoutParams
                    if (cLayoutParams3 != null) {
                        cLayoutParams3.addRule(21)
                    }
                    if (cLayoutParams3 != null) {
                        cLayoutParams3.removeRule(14)
                    }
                    homeActivity.binding.floatingContainer.setLayoutParams(cLayoutParams3)
                }
            }

            8 -> {
                // Header binding is delegated to DrawerFragment's static helper, which receives
                // the tab data, null included.
                DrawerFragment.bindHeaderData((owner as DrawerFragment), (param as TabData2?))
            }

            9 -> {
                val postOrderPaymentActivity = owner as PostOrderPaymentActivity
                param as Void?
                if (postOrderPaymentActivity.handler == null) {
                    postOrderPaymentActivity.handler = Handler()
                }
                val handler: Handler? = postOrderPaymentActivity.handler
                if (handler != null) {
                    // Each emission posts its own delayed action one second later, so two quick
                    // emissions schedule two actions.
                    handler.postDelayed(ActivityDelayedActionRunnable(postOrderPaymentActivity, 8), 1000L)
                }
            }

            10 -> {
                val dineCheckoutCartFragment = owner as DineCheckoutCartFragment
                val str = param as String?
                if (str == null) {
                    dineCheckoutCartFragment.messageContainer?.setVisibility(8)
                } else {
                    dineCheckoutCartFragment.messageContainer?.setVisibility(0)
                    dineCheckoutCartFragment.messageView?.setText(str)
                }
            }

            11 -> {
                val giftingFragment = owner as GiftingFragment
                val nitroOverlayData = param as NitroOverlayData?
                if (nitroOverlayData != null) {
                    giftingFragment.parentOverlay.setItem(nitroOverlayData)
                }
                val valueOf: Int? = nitroOverlayData?.overlayType
                if (valueOf == null || valueOf != 1) {
                    giftingFragment.parentOverlay.setVisibility(8)
                } else {
                    giftingFragment.parentOverlay.setVisibility(0)
                }
            }

            12 -> {
                val cartFullPageFragment = owner as CartFullPageFragment
                param as Void?
                cartFullPageFragment.initPaymentClient()
            }

            13 -> {
                val changeCustomizationFragment = owner as ChangeCustomizationFragment
                val customizationHelperData = param as CustomizationHelperData?
                customizationHelperData!!
                if (!customizationHelperData.itemId.isBlank()) {
                    changeCustomizationFragment.viewModel.handleCustomizationData(customizationHelperData)
                }
            }

            14 -> {
                val eDVReviewFragment = owner as EDVReviewFragment
                val checkoutButtonData = param as MenuCheckoutButtonData?
                val menuButton: MenuButton? = eDVReviewFragment.menuButton
                // Nothing happens without a menu button. Null data hides it, and data with show
                // false updates its fields yet keeps it hidden.
                if (menuButton != null) {
                    if (checkoutButtonData != null) {
                        menuButton.setQuantity(checkoutButtonData.count, checkoutButtonData.extraText, true)
                        menuButton.setPrice(checkoutButtonData.discountPrice)
                        menuButton.setOldItemPrice(checkoutButtonData.unitPrice)
                        menuButton.setTax(ListUtils2.getNonNull(checkoutButtonData.taxes))
                        menuButton.setNextPriceFooter(checkoutButtonData.taxDisplayableText)
                        menuButton.setMessage(ListUtils2.getNonNull(checkoutButtonData.message), checkoutButtonData.positiveMessage)
                        menuButton.setButtonEnabled(checkoutButtonData.enabled, false)
                        // The next-message text is always the continue string resource, whatever
                        // the data says.
                        val continueText: String = ResourceUtils.getString(R.string.ui_kit_continue)
                        menuButton.setNextMessage(continueText)
                    }
                    menuButton.setVisibility(if (checkoutButtonData == null || !checkoutButtonData.show) View.GONE else View.VISIBLE)
                }
            }

            15 -> {
                val menuCustomizationFragment = owner as MenuCustomizationFragment
                val booleanValue: Boolean? = param as Boolean?
                val it: Boolean = booleanValue ?: false
                // A null value is treated as false, which hides the progress view.
                menuCustomizationFragment.progressView.setVisibility(if (it) View.VISIBLE else 8)
            }

            16 -> {
                val menuFragment = owner as MenuFragment
                param as Void?
                menuFragment.communicator.hideFab()
            }

            17 -> {
                val menuSearchFragment = owner as MenuSearchFragment
                val booleanValue2: Boolean? = param as Boolean?
                if (booleanValue2!!) {
                    menuSearchFragment.menuStateProvider?.refreshState()
                }
            }

            18 -> {
                val menuTabFragment = owner as MenuTabFragment
                val valueOf2: Int? = param as Int?
                val intValue2: Int = valueOf2!!
                val helperAdapter: HelperAdapter? = menuTabFragment.adapter
                if (helperAdapter != null) {
                    helperAdapter.updateItem(intValue2)
                }
            }

            19 -> {
                // FAB setup, including the null case, is delegated to SmartMenuFragment's static
                // helper.
                SmartMenuFragment.setupFabButton(owner as SmartMenuFragment, param as MenuFabButtonData?)
            }

            20 -> {
                val fullScreenVideoPlayer2Activity = owner as FullScreenVideoPlayer2Activity
                val valueOf3: Int? = param as Int?
                if (valueOf3 != null) {
                    // Posting through the RecyclerView defers the work to a later pass of the main
                    // thread's queue. A null value schedules nothing.
                    fullScreenVideoPlayer2Activity.rv.post(DispatchRunnable(6, fullScreenVideoPlayer2Activity, valueOf3))
                }
            }

            21 -> {
                val giftCardOrderSummaryFragment = owner as GiftCardOrderSummaryFragment
                val arrayList = param as ArrayList<*>?
                if (arrayList != null) {
                    giftCardOrderSummaryFragment.adapter?.setItems(arrayList)
                }
            }

            22 -> {
                val nitroBookingSummaryActivity = owner as NitroBookingSummaryActivity
                val imageTextSnippetDataType13 = param as ImageTextSnippetDataType13?
                val snippetView: View = nitroBookingSummaryActivity.binding.snippet13View
                // A new ViewHolder wraps the same view on each emission. The view and its divider
                // are shown even when the snippet data is null.
                ZImageTextSnippetType13.ViewHolder(snippetView).setData(imageTextSnippetDataType13)
                snippetView.setVisibility(0)
                nitroBookingSummaryActivity.snippetDivider.setVisibility(0)
                // The click listener captures this emission's snippet data and replaces the
                // previous listener.
                snippetView.setOnClickListener(BookingSnippetClickListener(nitroBookingSummaryActivity, imageTextSnippetDataType13))
            }

            23 -> {
                val baseActivity = owner as BaseActivity
                param as EventData2<*>?
                baseActivity.runOnUiThread(TaskRunnable(baseActivity, 14))
            }

            24 -> {
                val baseGenericBottomSheet = owner as BaseGenericBottomSheet
                val header = param as GenericBottomSheetData.Header?
                baseGenericBottomSheet.setupHeader(header)
            }

            25 -> {
                val genericFormBottomSheet = owner as GenericFormBottomSheet
                val header2 = param as GenericFormBottomSheetData.Header?
                genericFormBottomSheet.header.setVisibility(if (header2 == null) 8 else 0)
                val alignment: String? = header2?.title?.alignment
                val titleGravity: Int = AtomicViewUtils.getGravityFromAlignment(alignment)
                val clLP: ViewGroup.LayoutParams = genericFormBottomSheet.titleSubtitleContainer.layoutParams
                // Gravity 17 is Gravity.CENTER. Centred titles get a horizontal bias of 0.5 to
                // centre the container, and any other alignment pins it to the start with 0. The
                // cast requires the container to sit in a ConstraintLayout.
                if (titleGravity == 17) {
                    (clLP as ConstraintLayout.LayoutParams).horizontalBias = 0.5f
                } else {
                    (clLP as ConstraintLayout.LayoutParams).horizontalBias = 0.0f
                }
                genericFormBottomSheet.titleSubtitleContainer.layoutParams = clLP
                genericFormBottomSheet.title.setGravity(titleGravity)
                val companion = ZTextData.Companion
                // The title is built from the header title with text type 26, and the details
                // string resource is also supplied.
                AtomicViewUtils.setTextData(
                    genericFormBottomSheet.title,
                    companion.create(
                        26,
                        header2?.title,
                        ResourceUtils.getString(R.string.details)
                    )
                )
                genericFormBottomSheet.subtitle.setGravity(AtomicViewUtils.getGravityFromAlignment(header2?.subtitle?.alignment))
                // The subtitle uses text type 13 with sushi_grey_600 as its colour resource, and
                // its gravity follows its own alignment.
                AtomicViewUtils.setTextData(
                    genericFormBottomSheet.subtitle,
                    companion.create(
                        13,
                        header2?.subtitle,
                        textColorResId = R.color.sushi_grey_600
                    )
                )
                AtomicViewUtils.setIconData(
                    genericFormBottomSheet.backButton,
                    ZIconData.create(header2?.leftIcon)
                )
                // Unit 0 is pixels. An icon size given in dp is converted, so 24 dp at a 3x
                // density gives 72 px. Otherwise sushi_textsize_500 is read through getDimension,
                // which already returns pixels.
                genericFormBottomSheet.backButton.setTextSize(
                    0,
                    header2?.leftIcon?.size?.let { AtomicViewUtils.dpToPx(it).toFloat() }
                        ?: ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                )
                var color2: Int? = null
                val context3 = genericFormBottomSheet.getContext()
                if (context3 != null) {
                    // The header's own colour wins, then the sheet-level colour, then white.
                    // color2 stays null without a context, which also leaves the separator shown.
                    val colorData: ColorData? = header2?.bgColor ?: genericFormBottomSheet.sheetData?.bgColor
                    color2 = AtomicViewUtils.getColorFromData(context3, colorData)
                }
                genericFormBottomSheet.header.setBackgroundColor(color2 ?: ResourceUtils.getColor(R.color.sushi_white))
                val view3: View? = genericFormBottomSheet.view
                val findViewById: View? = view3?.findViewById<View>(R.id.nitro_seperator_seperator)
                if (findViewById != null) {
                    // The separator is only needed when the header has no background color of its own
                    findViewById.setVisibility(if (color2 != null) 8 else 0)
                }
            }

            26 -> {
                val crystalFragmentV2 = owner as CrystalFragmentV2
                val pair = param as kotlin.Pair<TextData?, TextData?>?
                pair!!
                val textData: TextData? = pair.first
                val textData2: TextData? = pair.second
                val dVar = ZTextData.Companion
                AtomicViewUtils.setTextData(
                    crystalFragmentV2.titleView,
                    dVar.create(
                        21,
                        textData,
                        textColorResId = R.color.sushi_grey_400
                    )
                )
                AtomicViewUtils.setTextData(
                    crystalFragmentV2.subtitleView,
                    dVar.create(
                        24,
                        textData2,
                        textColorResId = R.color.sushi_black
                    )
                )
                // Unit 1 is dp. The fragment's sizes are applied after setTextData so that they
                // override whatever size the text data set. The tertiary view is resized here too,
                // although its text is not updated.
                crystalFragmentV2.titleView?.setTextSize(1, crystalFragmentV2.titleTextSize)
                crystalFragmentV2.subtitleView?.setTextSize(1, crystalFragmentV2.subtitleTextSize)
                crystalFragmentV2.tertiaryView?.setTextSize(1, crystalFragmentV2.tertiaryTextSize)
            }

            27 -> {
                val crystalTopFragmentV2 = owner as CrystalTopFragmentV2
                val booleanValue3: Boolean? = param as Boolean?
                val crystalMapView: CrystalMapView? = crystalTopFragmentV2.mapView
                if (crystalMapView != null) {
                    // The !! is evaluated only when the map view exists. A null flag then throws.
                    crystalMapView.isInteractive = booleanValue3!!
                }
            }

            28 -> {
                val zomatoPayV3CartFragment = owner as ZomatoPayV3CartFragment
                val genericCartButtonData = param as GenericCartButton.GenericCartButtonData?
                if (genericCartButtonData != null) {
                    // Non-null data shows the cart button unless the view model asks to hide it.
                    // The listener is recreated on every emission.
                    zomatoPayV3CartFragment.binding.cartButton.setVisibility(if (!zomatoPayV3CartFragment.viewModel.shouldHideCartButton()) 0 else 8)
                    zomatoPayV3CartFragment.binding.cartButton.setCartButtonData(genericCartButtonData)
                    zomatoPayV3CartFragment.binding.cartButton.setCartButtonListener(
                        ZomatoPayV3CartButtonListener(
                            zomatoPayV3CartFragment
                        )
                    )
                } else {
                    // Null button data always hides the cart button.
                    zomatoPayV3CartFragment.binding.cartButton.setVisibility(8)
                }
            }

            else -> {
                // Every branch value not listed above ends here. Only true shows and animates the
                // view; false or null hides it.
                val addressViewHolder = owner as AddressViewHolder
                val booleanValue4: Boolean? = param as Boolean?
                if (booleanValue4 == true) {
                    addressViewHolder.animatedView.setVisibility(0)
                    AnimationUtility.animateView(addressViewHolder.animatedView)
                } else {
                    addressViewHolder.animatedView.setVisibility(8)
                }
            }
        }
    }
}
