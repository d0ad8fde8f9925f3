/*
 * Runs one deferred action chosen by taskId on target, casting target to the type that branch
 * expects; a target of the wrong type throws ClassCastException. Any taskId without its own branch
 * falls through to the overlay-width branch at the end. Most branches are short UI follow-ups:
 * starting animations, resizing views, recreating an activity, or notifying a fragment, view model
 * or listener. The largest branch builds and starts the floating pill animation on a
 * ProPlanPageV2Fragment's assisted-buying helper, and a stored checksum decides between a
 * first-time intro and a shorter revisit sequence. Other branches cache a location in preferences
 * or send a menu tracking event.
 */
package androidx.camera.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ScrollView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.BackgroundColorAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.BackgroundColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.CollapseAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.ExpandAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.IconColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.IntroAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.RevisitAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.RevisitShowAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.ShowAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.WidthUpdateListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppEvent
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.paymentStatus.view.TopContainerLottieListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarView
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationCacheHelper
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.TextHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.ScreenUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

/**
 * Runs one of several deferred tasks on [target]; [taskId] selects which one.
 */
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {

    /**
     * Each branch returns right after its own work, so exactly one branch runs per call. Because
     * the when has an else, every taskId runs something.
     */
    override fun run() {
        // These three locals are used only by taskId 16 (targetHeight), 13 (cacheAppName) and 11
        // (data), and they stay null in every other branch.
        var targetHeight: Int? = null
        var cacheAppName: String? = null
        var data: ActionItemData? = null
        when (taskId) {
            3 -> {
                // Builds three phases for the helper's floating pill and starts one chain of them.
                // Show: the icon slides up and fades in over 500 ms. Expand with text: the pill
                // widens and then the text fades in. Collapse: the icon and pill slide sideways
                // while the colours swap, over 400 ms. The stored checksum and getShouldCollapse()
                // decide which chain is started.
                val page = target as ProPlanPageV2Fragment
                val started: Boolean = true
                // The flag is set to true before any of the null checks below. It is therefore
                // true even when the helper, its data or a view is missing and no animation
                // starts.
                page.assistedBuyingAnimationStarted = started
                val helper = page.assistedBuyingHelper
                if (helper != null) {
                    val helperData = helper.data
                    // getShouldShow() != false lets a null value through, so only an explicit
                    // false skips the animation.
                    if (helperData != null && helperData.getShouldShow() != false) {
                        val iconView = helper.iconView
                        if (iconView != null) {
                            val pillView = helper.pillView
                            if (pillView != null) {
                                val iconBackground = helper.iconBackground
                                if (iconBackground != null) {
                                    val iconSlideUp = ObjectAnimator.ofFloat(iconView, "translationY", -(helper.iconSize.toFloat()))
                                    // iconBackgroundSize / 2 is integer division done before the
                                    // conversion, so an odd size rounds down: 45 gives a
                                    // translation of -22f.
                                    val backgroundSlideUp = ObjectAnimator.ofFloat(helper.iconBackground, "translationY", -((helper.iconBackgroundSize / 2).toFloat()))
                                    val iconFadeIn = ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f)
                                    val showAnimator = helper.createShowAnimator()
                                    val showSet = AnimatorSet()
                                    showSet.addListener(ShowAnimationListener(helper))
                                    showSet.playTogether(iconSlideUp, backgroundSlideUp, iconFadeIn, showAnimator)
                                    // Setting the set's duration overrides the duration of all
                                    // four children, including the animator returned by
                                    // createShowAnimator().
                                    showSet.duration = 500L
                                    showSet.interpolator = FastOutSlowInInterpolator()
                                    val expandAnimator = helper.createExpandAnimator()
                                    val expandTextAnimator = helper.createExpandTextAnimator()
                                    val iconSize = helper.iconSize
                                    val expandedWidth = helper.expandedWidth
                                    val widths = intArrayOf(iconSize, expandedWidth)
                                    // Animates from the collapsed width iconSize to expandedWidth,
                                    // and WidthUpdateListener receives each intermediate value.
                                    val widthAnimator = ValueAnimator.ofInt(*widths)
                                    widthAnimator.addUpdateListener(WidthUpdateListener(helper, 0))
                                    val pillFadeIn = ObjectAnimator.ofFloat(pillView, "alpha", 0.0f, 1.0f)
                                    val expandSet = AnimatorSet()
                                    expandSet.playTogether(expandAnimator, expandTextAnimator, widthAnimator, pillFadeIn)
                                    expandSet.duration = 900L
                                    val titleFadeIn = ObjectAnimator.ofFloat(helper.titleView, "alpha", 0.0f, 1.0f)
                                    val subtitleFadeIn = ObjectAnimator.ofFloat(helper.subtitleView, "alpha", 0.0f, 1.0f)
                                    val textSet = AnimatorSet()
                                    textSet.playTogether(titleFadeIn, subtitleFadeIn)
                                    textSet.duration = 500L
                                    val expandWithTextSet = AnimatorSet()
                                    expandWithTextSet.addListener(ExpandAnimationListener(helper))
                                    expandWithTextSet.play(expandSet)
                                    // textSet starts 700 ms after expandWithTextSet starts. With
                                    // expandSet at 900 ms, the title and subtitle fade in during
                                    // the last 200 ms of the widening and finish at 1200 ms.
                                    expandWithTextSet.play(textSet).after(700L)
                                    expandWithTextSet.interpolator = AccelerateDecelerateInterpolator()
                                    val expandedWidthValue = expandedWidth.toFloat()
                                    // iconSize / 2 is integer division. With expandedWidth 300 and
                                    // iconSize 41 this gives 150f - 20 = 130f, and iconTargetX is
                                    // 130f plus horizontalOffset.
                                    val centerOffset = expandedWidthValue / 2 - iconSize / 2
                                    val horizontalOffset = helper.horizontalOffset
                                    val iconTargetX = centerOffset + horizontalOffset
                                    val iconTargetXs = floatArrayOf(iconTargetX)
                                    val iconSlideX = ObjectAnimator.ofFloat(iconView, "translationX", *iconTargetXs)
                                    val backgroundSlideX = ObjectAnimator.ofFloat(iconBackground, "translationX", iconTargetX)
                                    // The pill moves by expandedWidth - iconSize +
                                    // horizontalOffset while it fades out, for example 300 - 41 +
                                    // 0 = 259f.
                                    val pillSlideX = ObjectAnimator.ofFloat(pillView, "translationX", expandedWidthValue - iconSize + horizontalOffset)
                                    val pillFadeOut = ObjectAnimator.ofFloat(pillView, "alpha", 1.0f, 0.0f)
                                    val container = helper.container
                                    // These two animators target background drawables, not views.
                                    // The container background's alpha goes from 255 to 0 while
                                    // the icon background's goes from 0 to 255, which swaps the
                                    // visible background during the collapse.
                                    val containerBackgroundFadeOut = ObjectAnimator.ofPropertyValuesHolder(
                                        container.background,
                                        PropertyValuesHolder.ofInt("alpha", 255, 0)
                                    )
                                    val iconBackgroundFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                                        iconBackground.background,
                                        PropertyValuesHolder.ofInt("alpha", 0, 255)
                                    )
                                    val colorCompanion = ZColorData.Companion
                                    val bgStartData = helper.data
                                    // Each colour lookup walks helper data, then the floating pill
                                    // widget, then a config or icon, and falls back to a resource
                                    // colour when any link is null. The background animates from
                                    // the expanded bgColor1 (default sushi_white) to the collapsed
                                    // bgColor1 (default sushi_red_500).
                                    var bgStartColor: ColorData? = null
                                    if (bgStartData != null) {
                                        val bgStartWidget = bgStartData.getFloatingPillWidget()
                                        if (bgStartWidget != null) {
                                            val expandedConfig = bgStartWidget.getExpandedConfig()
                                            if (expandedConfig != null) {
                                                bgStartColor = expandedConfig.getBgColor1()
                                            }
                                        }
                                    }
                                    val bgStartZColor = colorCompanion.create(bgStartColor, defaultColorRes = R.color.sushi_white)
                                    val bgStartContext = container.context
                                    val bgStartArgb = bgStartZColor.getColor(bgStartContext)
                                    val bgEndData = helper.data
                                    var bgEndColor: ColorData? = null
                                    if (bgEndData != null) {
                                        val bgEndWidget = bgEndData.getFloatingPillWidget()
                                        if (bgEndWidget != null) {
                                            val collapsedConfig = bgEndWidget.getCollapsedConfig()
                                            if (collapsedConfig != null) {
                                                bgEndColor = collapsedConfig.getBgColor1()
                                            }
                                        }
                                    }
                                    val bgEndZColor = colorCompanion.create(bgEndColor, defaultColorRes = R.color.sushi_red_500)
                                    val bgEndContext = container.context
                                    val backgroundColorAnimator = ValueAnimator.ofArgb(bgStartArgb, bgEndZColor.getColor(bgEndContext))
                                    backgroundColorAnimator.addListener(BackgroundColorAnimationListener(helper))
                                    backgroundColorAnimator.addUpdateListener(BackgroundColorUpdateListener(helper, 0))
                                    // The icon tint runs the other way: from the widget icon
                                    // colour (default sushi_red_500) to the collapsed config's
                                    // icon colour (default sushi_white).
                                    val iconStartData = helper.data
                                    var iconStartColor: ColorData? = null
                                    if (iconStartData != null) {
                                        val iconStartWidget = iconStartData.getFloatingPillWidget()
                                        if (iconStartWidget != null) {
                                            val icon = iconStartWidget.getIcon()
                                            if (icon != null) {
                                                iconStartColor = icon.getColor()
                                            }
                                        }
                                    }
                                    val iconStartZColor = colorCompanion.create(iconStartColor, defaultColorRes = R.color.sushi_red_500)
                                    val iconStartContext = container.context
                                    val iconStartArgb = iconStartZColor.getColor(iconStartContext)
                                    val iconEndData = helper.data
                                    var iconEndColor: ColorData? = null
                                    if (iconEndData != null) {
                                        val iconEndWidget = iconEndData.getFloatingPillWidget()
                                        if (iconEndWidget != null) {
                                            val iconEndConfig = iconEndWidget.getCollapsedConfig()
                                            if (iconEndConfig != null) {
                                                iconEndColor = iconEndConfig.getIconColor()
                                            }
                                        }
                                    }
                                    val iconEndZColor = colorCompanion.create(iconEndColor, defaultColorRes = R.color.sushi_white)
                                    val iconEndContext = container.context
                                    val iconColorAnimator = ValueAnimator.ofArgb(iconStartArgb, iconEndZColor.getColor(iconEndContext))
                                    iconColorAnimator.addUpdateListener(IconColorUpdateListener(helper, 0))
                                    val collapseSet = AnimatorSet()
                                    collapseSet.addListener(CollapseAnimationListener(helper))
                                    // All eight collapse animators run together. The 400 ms set
                                    // duration replaces each child's own duration, including those
                                    // of the two ARGB animators.
                                    collapseSet.playTogether(iconSlideX, backgroundColorAnimator, iconColorAnimator, backgroundSlideX, iconBackgroundFadeIn, pillSlideX, pillFadeOut, containerBackgroundFadeOut)
                                    collapseSet.duration = 400L
                                    collapseSet.interpolator = AccelerateDecelerateInterpolator()
                                    val introSet = AnimatorSet()
                                    // introSet plays show and then expand-with-text. It is started
                                    // on its own when the pill should stay expanded.
                                    introSet.playSequentially(showSet, expandWithTextSet)
                                    val fullSet = AnimatorSet()
                                    // fullSet runs collapseSet after introSet. The extra
                                    // after(delay) below adds a second condition, so collapse
                                    // starts only once introSet has ended and the delay, measured
                                    // from fullSet's start, has passed.
                                    val collapseBuilder = fullSet.play(collapseSet).after(introSet)
                                    val showDuration = showSet.duration
                                    val introDuration = expandWithTextSet.duration + showDuration
                                    val holdData = helper.data
                                    // holdTime and introHoldTime both default to 3000 ms, and each
                                    // is replaced by getAnimationHoldTime() when that is non-null.
                                    // introHoldTime serves the first-time path and holdTime the
                                    // revisit path.
                                    var holdTime = 3000L
                                    var introHoldTime = 3000L
                                    if (holdData != null) {
                                        val animationHoldTime = holdData.getAnimationHoldTime()
                                        if (animationHoldTime != null) {
                                            introHoldTime = animationHoldTime
                                        }
                                    }
                                    collapseBuilder.after(introDuration + introHoldTime)
                                    // A stored checksum equal to the data's checksum selects the
                                    // revisit path, and any mismatch plays the full intro. This
                                    // branch only reads the preference and never writes it.
                                    val savedChecksum = BasePreferencesManager.getString("zpro_assisted_buying_checksum", "")
                                    val checksumData = helper.data
                                    if (savedChecksum == checksumData?.getChecksum()) {
                                        // Already shown for this checksum: jump straight to the expanded state and fade in.
                                        val layoutParams = pillView.getLayoutParams()
                                        // Setting the width directly stands in for the widening
                                        // animation, because the revisit path has no width
                                        // animator.
                                        layoutParams.width = expandedWidth
                                        pillView.setLayoutParams(layoutParams)
                                        val iconOffsets = floatArrayOf(-(helper.iconSize.toFloat()))
                                        val iconJump = ObjectAnimator.ofFloat(helper.iconView, "translationY", *iconOffsets)
                                        val backgroundOffsets = floatArrayOf(-((helper.iconBackgroundSize / 2).toFloat()))
                                        val backgroundJump = ObjectAnimator.ofFloat(helper.iconBackground, "translationY", *backgroundOffsets)
                                        val instantExpandAnimator = helper.createExpandAnimator()
                                        val instantExpandTextAnimator = helper.createExpandTextAnimator()
                                        val instantExpandSet = AnimatorSet()
                                        instantExpandSet.playTogether(iconJump, instantExpandAnimator, instantExpandTextAnimator, backgroundJump)
                                        // A duration of 0 makes these children jump to their end
                                        // values, so the icon and its background are already in
                                        // their raised, expanded positions before anything is
                                        // shown.
                                        instantExpandSet.duration = 0L
                                        val containerFadeIn = ObjectAnimator.ofFloat(container, "alpha", 0.0f, 1.0f)
                                        val revisitShowAnimator = helper.createShowAnimator()
                                        val revisitShowSet = AnimatorSet()
                                        revisitShowSet.addListener(RevisitShowAnimationListener(helper))
                                        revisitShowSet.playTogether(containerFadeIn, revisitShowAnimator)
                                        revisitShowSet.duration = 900L
                                        revisitShowSet.interpolator = AccelerateDecelerateInterpolator()
                                        val revisitSet = AnimatorSet()
                                        // revisitShowSet waits for instantExpandSet, so the
                                        // container fades in over 900 ms only after the expanded
                                        // state is in place.
                                        revisitSet.play(revisitShowSet).after(instantExpandSet)
                                        val collapseData = helper.data
                                        // started is always true here, so this tests
                                        // getShouldCollapse() == true. A null or false value
                                        // leaves the pill expanded.
                                        if (collapseData != null && collapseData.getShouldCollapse() == started) {
                                            val revisitCollapseBuilder = revisitSet.play(collapseSet).after(revisitShowSet)
                                            val revisitShowDuration = revisitShowSet.duration
                                            val revisitHoldData = helper.data
                                            if (revisitHoldData != null) {
                                                val revisitAnimationHoldTime = revisitHoldData.getAnimationHoldTime()
                                                if (revisitAnimationHoldTime != null) {
                                                    holdTime = revisitAnimationHoldTime
                                                }
                                            }
                                            // With the defaults, the delay is 900 + 3000 = 3900 ms
                                            // from revisitSet's start. revisitShowSet ends at
                                            // about 900 ms, so the collapse starts at about 3900
                                            // ms and the expanded pill stays on screen for roughly
                                            // 3000 ms.
                                            revisitCollapseBuilder.after(revisitShowDuration + holdTime)
                                        }
                                        // The running set is kept on the helper. Only the revisit
                                        // set gets RevisitAnimationListener, while the first-time
                                        // path below gets IntroAnimationListener.
                                        helper.animatorSet = revisitSet
                                        revisitSet.addListener(RevisitAnimationListener(helper))
                                        revisitSet.start()
                                    } else {
                                        val collapseData = helper.data
                                        // This is the same collapse test as on the revisit path.
                                        // True plays the intro and then the collapse through
                                        // fullSet; anything else plays introSet and stops in the
                                        // expanded state.
                                        if (collapseData != null && collapseData.getShouldCollapse() == started) {
                                            helper.animatorSet = fullSet
                                        } else {
                                            helper.animatorSet = introSet
                                        }
                                        val animatorSet = helper.animatorSet
                                        // animatorSet was just assigned a non-null set, so this
                                        // check only guards the read back from the helper
                                        // property.
                                        if (animatorSet != null) {
                                            animatorSet.addListener(IntroAnimationListener(helper))
                                            animatorSet.start()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            4 -> {
                // Delegates to the fragment's static notifyViewInflated and does nothing else.
                TabsFragment.notifyViewInflated(target as TabsFragment)
                return
            }
            9 -> {
                val page = target as MenuTracking
                try {
                    // Any Throwable from building the payload or sending the event goes to
                    // handleException, so a tracking failure does not escape run().
                    Jumbo.sendTableEvent("menu_entities_app_tracking", null, JumboHelper.toPayload(page))
                } catch (e: Throwable) {
                    Jumbo.handleException(e)
                }
                return
            }
            10 -> {
                val page = target as DinePaymentStatusFragment
                // A fragment with no view has no lottie view to play, so the branch stops before
                // touching it.
                if (page.view == null) return
                val lottieView = page.topContainerLottieView
                // The lottie listener is attached between these two calls, before playAnimation() runs.
                lottieView.removeAllAnimatorListeners()
                // Because all listeners were removed first, repeated runs leave only one
                // TopContainerLottieListener on the view.
                lottieView.addAnimatorListener(TopContainerLottieListener(page))
                lottieView.playAnimation()
                return
            }
            11 -> {
                val page = target as GoldSnackBarView
                val actionListener = page.actionListener
                // Nothing is reported without a listener. The click action stays null when the
                // snack bar data or its button is missing. A null action is still passed in
                // GoldActionData, together with actionType and the source text.
                if (actionListener != null) {
                    val snackBarData = page.snackBarData
                    if (snackBarData != null) {
                        val button = snackBarData.getButton()
                        if (button != null) {
                            data = button.getClickAction()
                        }
                    }
                    val sourceText = TextHelper.asString(page.source)
                    val actionType = page.actionType
                    actionListener.onGoldActionButtonClicked(GoldActionData(data, actionType, sourceText))
                }
                return
            }
            12 -> {
                val page = target as SmartMenuFragment
                // onViewReady() runs only while the fragment is added and its view model is
                // non-null.
                if (page.isAdded) {
                    val viewModel = page.viewModel
                    if (viewModel != null) {
                        viewModel.onViewReady()
                    }
                }
                return
            }
            13 -> {
                val zomatoLocation = target as ZomatoLocation
                // The location-prompt event is sent only when a tracker is set. Its payload is the
                // target's location prompt, serialized with the parser that appName selects.
                if (LocationCacheHelper.tracker != null) {
                    val eventBuilder = AppEvent.Builder()
                    eventBuilder.eventName = "fetch_location_prompt"
                    val appName: String?
                    if (LocationCacheHelper.appConfig != null) {
                        // When an app config is present, a null communicator throws
                        // UninitializedPropertyAccessException. That exception leaves run() before
                        // the event is sent and before anything below is cached. Without an app
                        // config, the parser is requested with a null name.
                        if (androidx.compose.ui.CommunicatorRegistry.communicator == null) {
                            throw UninitializedPropertyAccessException("communicator")
                        }
                        appName = "Zomato"
                    } else {
                        appName = null
                    }
                    eventBuilder.payload = BaseGsonParser.getGsonParser(appName).toJson(zomatoLocation.getLocationPrompt())
                    Jumbo.sendEvent(eventBuilder.build())
                }
                // The cache stores a TrimmedLocation built field by field from the target, not the
                // target itself.
                val location = TrimmedLocation()
                location.setCityId(zomatoLocation.getCityId())
                location.setLocationId(zomatoLocation.getLocationId())
                location.setCity(zomatoLocation.getCity())
                location.setDeliverySubzoneAliasId(zomatoLocation.getDeliverySubzoneAliasId())
                location.setEntityId(zomatoLocation.getEntityId())
                location.setEntityName(zomatoLocation.getEntityName())
                location.setEntityNameAlias(zomatoLocation.getEntityNameAlias())
                location.setEntityTitle(zomatoLocation.getEntityTitle())
                location.setEntitySubtitle(zomatoLocation.getEntitySubtitle())
                location.setEntityType(zomatoLocation.getEntityType())
                location.setLocationType(zomatoLocation.getLocationType())
                location.setEntityLatitude(zomatoLocation.getEntityLatitude())
                location.setEntityLongitude(zomatoLocation.getEntityLongitude())
                location.setUserDefinedLatitude(zomatoLocation.getUserDefinedLatitude())
                location.setUserDefinedLongitude(zomatoLocation.getUserDefinedLongitude())
                location.setLocationLatitude(zomatoLocation.getLocationLatitude())
                location.setLocationLongitude(zomatoLocation.getLocationLongitude())
                location.setOrderLocation(zomatoLocation.isOrderLocation())
                location.setGoogleSearchEnabled(zomatoLocation.isGoogleSearchEnabled())
                location.setAddressId(zomatoLocation.getAddressId())
                location.setPlace(zomatoLocation.getPlace())
                location.setDisplayTitle(zomatoLocation.getDisplayTitle())
                location.setDisplaySubtitle(zomatoLocation.getDisplaySubtitle())
                location.setLocationAlias(zomatoLocation.getLocationAlias())
                location.setIcon(zomatoLocation.getIcon())
                location.setDistance(zomatoLocation.getDistance())
                location.setDistanceText(zomatoLocation.getDistanceText())
                location.setLat(zomatoLocation.getLat())
                location.setLon(zomatoLocation.getLon())
                location.setShouldRefresh(zomatoLocation.getShouldRefresh())
                // locationCached becomes true before the communicator check below. It stays true
                // even if that check throws and nothing is written.
                LocationCacheHelper.locationCached = true
                if (LocationCacheHelper.appConfig != null) {
                    if (androidx.compose.ui.CommunicatorRegistry.communicator == null) {
                        throw UninitializedPropertyAccessException("communicator")
                    }
                    cacheAppName = "Zomato"
                }
                // cacheAppName holds the fixed name only when an app config exists and is null
                // otherwise. The serialized TrimmedLocation is written under the location
                // preference key.
                BasePreferencesManager.putString("cached_zomato_location_v2", BaseGsonParser.getGsonParser(cacheAppName).toJson(location))
                val cityId: Number? = location.getCityId()
                if (cityId != null) {
                    // putInt takes the value first and the key second. A Number city id is
                    // truncated by toInt().
                    BasePreferencesManager.putInt(cityId.toInt(), "cached_zomato_city_id")
                }
                val city: City? = location.getCity()
                if (city != null) {
                    // The metric flag is stored as the string "true" when the city does not use
                    // miles and "false" when it does.
                    BasePreferencesManager.putString("cached_zomato_is_metric", (!city.useMiles()).toString())
                }
                return
            }
            14 -> {
                val page = target as BaseActivity
                // The extra is added before recreate() is called, so it is already on the intent
                // when recreation starts.
                page.getIntent().putExtra("recreated_for_theme_switch", true)
                page.recreate()
                return
            }
            15 -> {
                val page = target as DetailedScratchCardActivityV2
                val slideInAnimation = page.slideInAnimation
                // Nothing happens without a slide-in animation. Otherwise the animation starts on
                // the bound view and the view is made visible (0 is View.VISIBLE); both steps are
                // skipped when the binding has no animated view.
                if (slideInAnimation != null) {
                    val binding = page.binding
                    val animatedView = binding.animatedView
                    animatedView?.startAnimation(slideInAnimation)
                    val currentBinding = page.binding
                    val shownView = currentBinding.animatedView
                    shownView?.setVisibility(0)
                }
                return
            }
            16 -> {
                val page = target as DiningFilterFragment
                val contentView = page.contentView
                val dialogHeight: Int
                // The sheet height is the smaller of the content height and page.dialogHeight:
                // content 1200 with dialogHeight 900 gives 900, and content 600 gives 600. With no
                // content view the left side is 0, so targetHeight is set only if dialogHeight is
                // negative.
                if ((if (contentView != null) contentView.getHeight() else 0) > page.dialogHeight) {
                    dialogHeight = page.dialogHeight
                    targetHeight = dialogHeight
                } else {
                    val currentView = page.contentView
                    if (currentView != null) {
                        dialogHeight = currentView.getHeight()
                        targetHeight = dialogHeight
                    }
                }
                if (targetHeight != null) {
                    val height = targetHeight
                    val sheetView = page.contentView
                    if (sheetView != null) {
                        val parent = sheetView.getParent() as View
                        val behavior = BottomSheetBehavior.from(parent)
                        // The peek height is set on the BottomSheetBehavior of the content view's
                        // parent, with animate false so it applies at once. from() throws
                        // IllegalArgumentException when that parent has no BottomSheetBehavior.
                        behavior.setPeekHeight(height, false)
                    }
                    // The content view is given the same height as the peek height just set.
                    ViewUtils.setHeight(page.contentView, height)
                }
                val recyclerView = page.recyclerView
                // Bottom spacing is reset to 0 on the list and the footer even when no height was
                // computed.
                if (recyclerView != null) {
                    LibViewUtils.updateBottomSpacing(recyclerView, 0)
                }
                val footerLayout = page.footerLayout
                if (footerLayout != null) {
                    LibViewUtils.updateBottomSpacing(footerLayout, 0)
                }
                return
            }
            17 -> {
                val page = target as ScrollView?
                page?.fullScroll(130)
                return
            }
            18 -> {
                // Delegates to the snippet's static adjustViews.
                ZV2ImageTextSnippetType44.adjustViews(target as ZV2ImageTextSnippetType44)
                return
            }
            19 -> {
                val page = target as View
                // Only sets the pressed state to true; nothing in this branch clears it.
                page.setPressed(true)
                return
            }
            else -> {
                // Every taskId without its own branch lands here, so the target must be a
                // HorizontalListOverlayViewHolder.
                val page = target as HorizontalListOverlayViewHolder
                // Only a single-item list is resized. The first child's width becomes the screen
                // width minus the overlay's measured width and twice sushi_spacing_base, for
                // example 1080 - 300 - 2 × 16 = 748 px. The overlay must already be measured,
                // otherwise its measured width reads 0.
                if (page.adapter.items.size == 1) {
                    val measuredWidth = page.overlayView.getMeasuredWidth()
                    val container = page.container
                    val horizontalSpacing = container.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                    val firstChild = container.getChildAt(0)
                    if (firstChild != null) {
                        val layoutParams = firstChild.getLayoutParams()
                        if (layoutParams != null) {
                            layoutParams.width = ScreenUtils.getScreenWidth() - measuredWidth - horizontalSpacing
                        }
                    }
                    val childToLayout = container.getChildAt(0)
                    // The width is changed on the child's existing layout params object, and
                    // requestLayout() makes the new width take effect.
                    childToLayout?.requestLayout()
                }
                return
            }
        }
    }
}
