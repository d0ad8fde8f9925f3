/*
 * Bundles several unrelated callback implementations into one object that holds a target and a
 * kind selector. The mapping function routes by kind to one of five transformations over view
 * models and fragments, and the click handler routes by kind to one of three actions. The refresh,
 * listener-event, update and task-continuation callbacks each have a single behaviour that ignores
 * kind. Every path casts target to the type that path expects, so the pairing of target and kind
 * given to the constructor decides which callbacks run without a ClassCastException. Several
 * mappings write into the target's fields and live data while building their return value.
 */
package androidx.camera.core

import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.ZomatoLiveTabsFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.tabbed.home.SideMenuDrawerData
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.`FullScreenVideoPlayer0Curator$Companion$curateImageTextSnippetType10$1$1$1$1`
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.DiningPackagesViewModel
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ReviewInteractionListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.BasePresenter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.zdatakit.interfaces.UpdateListener
import com.zomato.zdatakit.utils.Utils
import java.util.ArrayList

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour for callbacks that have more than one variant.
 */
class SharedCallbackAdapter(
    val target: Any?,
    val kind: Int
) : UpdateListener,
    SwipeRefreshLayout.OnRefreshListener,
    ListenerSet.Event<Any>,
    Continuation<Any?, Any?>,
    ClickableListener,
    Function<Any?, Any?> {

    /**
     * kind picks the mapping. Each branch casts target and input to its own fixed types, so a
     * mismatched pairing throws ClassCastException rather than returning null.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        // Returns whatever the fragment's header handler returns, or null without calling the
        // fragment when the input is null.
        0 -> {
            val fragment: TabsFragment = target as ZomatoLiveTabsFragment
            val headerData = input as SearchSnippetHeaderData?
            if (headerData != null) fragment.handleSearchSnippetHeaderData(headerData) else null
        }
        1 -> {
            val viewModel = target as HomeViewModel
            val resource = input as Resource<*>
            // Only a successful resource is mapped; any other status yields null and leaves the
            // view model untouched.
            if (resource.status == Resource.Status.SUCCESS) {
                val homeData = resource.data as HomeData?
                viewModel.tabFloatingViewData = homeData?.tabFloatingViewData
                // The side-menu action comes first from the header image's click action and
                // otherwise from the first right button; e.g. with no image action and right
                // buttons [a, b], a's action data is used.
                val actionData = homeData?.searchSnippetHeaderData
                    ?.image
                    ?.clickAction
                    ?.actionData
                    ?: homeData?.searchSnippetHeaderData
                        ?.rightButtons
                        ?.let { CollectionUtils.getItemAtIndex(0, it) as IconData? }
                        ?.clickAction
                        ?.actionData
                // The URL is kept only when that action data is side-menu drawer data; any other
                // type, or no action at all, stores null here.
                val url = (actionData as? SideMenuDrawerData)?.apiData?.url
                viewModel.sideMenuApiUrl = url

                // Fallback search over the profile tab's subtabs of side-menu page type; if
                // several match, the last one wins because each assignment overwrites the
                // previous, and a match without api data stores null.
                if (url == null && homeData != null) {
                    homeData.tabs?.forEach { tab ->
                        if (tab.id == TabEnum.TAB_TYPE_PROFILE.id) {
                            tab.subtabs?.forEach { subtab ->
                                if (subtab.pageType == PageTypeEnum.PAGE_SIDE_MENU.pageType) {
                                    viewModel.sideMenuApiUrl = subtab.apiData?.url
                                }
                            }
                        }
                    }
                }
                (viewModel.tabThemeDataMapLiveData as MutableLiveData<Any?>).postValue(
                    homeData?.tabThemeConfig
                        ?.filter { it.data != null && it.themeType != null }
                        ?.associate {
                            // Entries missing data or theme type were filtered out just above, so
                            // these non-null assertions hold; with duplicate theme types,
                            // associate keeps the last entry.
                            Pair(it.themeType!!, it.data!!)
                        }
                )
                // The home data is returned after the view model fields and theme live data have
                // been updated from it.
                homeData
            } else {
                null
            }
        }
        2 -> {
            val viewModel = target as ZomatoPayV3CartViewModelImpl
            // The button data is mutated in place: its hide-left-view flag mirrors the cart
            // response and falls back to false when any link in that chain is missing.
            val buttonData = input as GenericCartButton.GenericCartButtonData?
            buttonData?.let { data ->
                data.shouldHideLeftView = viewModel.repository.getCartPageResponse()
                    ?.paymentSdkData
                    ?.cartButtonsData
                    ?.shouldHideLeftView ?: false
            }
            // The button is emitted only when the cart response has payment SDK data; otherwise
            // null is returned even though the flag was already written.
            if (viewModel.repository.getCartPageResponse()?.paymentSdkData != null) buttonData else null
        }
        3 -> {
            val viewModel = target as FullScreenVideoPlayer0ViewModel
            // Besides returning the list, this fills the view model's time stamps and may post to
            // its sticky CTA live data.
            curateTimeDependantSections(viewModel, input as Resource<*>)
        }
        else -> {
            // Any kind other than 0 to 3 lands here, so an unexpected kind is treated as this
            // dining-packages mapping.
            val viewModel = target as DiningPackagesViewModel
            val menuItem = input as ZMenuItem
            // The three builders run in this order before items is read, and the returned list is
            // the view model's own items list, footers included.
            viewModel.buildHeaderItems(menuItem)
            viewModel.buildMenuItemList(menuItem)
            viewModel.buildExtraItems()
            val items = viewModel.items
            // A spacing footer is added only when at least one item exists; the second footer
            // depends only on the snackbar config, so an empty list can still end with exactly one
            // footer.
            if (items.size >= 1) {
                items.add(FooterData(ColorData("indigo", "050"), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
            }
            if (viewModel.initModel.menuItem.customisationConfig?.bottomButtonSnackbar != null) {
                items.add(FooterData(ColorData("indigo", "050"), ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)))
            }
            items
        }
    }

    /**
     * Flattens a successful page resource into renderer items ordered by section and then by item;
     * a non-success status yields an empty list, while success with null data yields null.
     */
    private fun curateTimeDependantSections(viewModel: FullScreenVideoPlayer0ViewModel, resource: Resource<*>): List<Any>? {
        // Appends up to three rows for one item, in the order title, description, button, each
        // only when present; items of any other class add nothing.
        fun curateTitleDescriptionButton(item: Any?, list: ArrayList<Any>) {
            (item as? MediaSectionTitleDescriptionButtonModel)?.let { titleDescriptionButtonModel ->
                titleDescriptionButtonModel.title?.let { title ->
                    list.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                title = TextData(title.text, title.color, title.font ?: TextSizeData("medium", "500")),
                                bgDrawableRes = R.color.sushi_white,
                                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_extra, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                            ),
                            null
                        )
                    )
                }
                titleDescriptionButtonModel.description?.let { description ->
                    val text = description.text ?: ""
                    // The raw text is copied out and cleared on the model before being passed to
                    // the builder together with its markdown-parsed form, and the model keeps the
                    // null text afterwards.
                    description.text = null
                    list.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                subtitle = ZTextData.Companion.create(
                                    13,
                                    description,
                                    spannedText = MarkdownParser.parseMarkdown(text, false),
                                    textColorRes = R.color.sushi_white
                                ),
                                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_base, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                            ),
                            null
                        )
                    )
                }
                // The button row takes text, colours, click action and suffix icon from the model
                // but always uses the red background colour resource.
                titleDescriptionButtonModel.button?.let { button ->
                    list.add(
                        ZButtonItemRendererData(
                            ZButtonItemData(
                                text = TextData(button.text, button.color, button.font),
                                bgColor = ResourceUtils.getColor(R.color.sushi_color_red),
                                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side),
                                width = -2,
                                height = -2,
                                clickAction = button.clickAction,
                                suffixIcon = button.suffixIcon
                            )
                        )
                    )
                }
            }
        }

        // Only items whose layout snippet type equals the string checked here are expanded; each
        // list entry is cast without a check, so an entry of another class throws.
        fun curateSimilarResList(item: Any?, list: ArrayList<Any>) {
            val restaurantModel = item as? MediaSectionRestaurantModel
            if (restaurantModel?.data?.layoutData?.snippetType == "image_text_snippet_type_10") {
                val snippetData = restaurantModel?.data?.snippetData as? SnippetItemListResponse<*>
                snippetData?.itemList?.forEach { item ->
                    val itemData = item as ImageTextSnippetDataType10
                    // Colours are filled in only where missing, so colours already present are
                    // kept; a null title or subtitle is left null.
                    if (itemData.title?.color == null) {
                        itemData.title?.color = ColorData("white", null)
                    }
                    if (itemData.subtitle?.color == null) {
                        itemData.subtitle?.color = ColorData("grey", "700")
                    }
                    if (itemData.subtitle2?.color == null) {
                        itemData.subtitle2?.color = ColorData("grey", "700")
                    }
                    // Each item gets a new spacing configuration instance, replacing any it
                    // already had, and is then added to the output list itself rather than
                    // wrapped.
                    itemData.spacingConfiguration = `FullScreenVideoPlayer0Curator$Companion$curateImageTextSnippetType10$1$1$1$1`()
                    list.add(itemData)
                }
            }
        }

        if (resource.status == Resource.Status.SUCCESS) {
            // A success with null data returns null rather than an empty list.
            val pageData = resource.data as FullScreenVideoPageData? ?: return null
            val list = ArrayList<Any>()
            // Sections with no section data or no items are skipped without adding anything.
            pageData.videoData?.timeDependantSectionArr?.forEach { section ->
                val sectionData = section.sectionData ?: return@forEach
                val sectionItems = sectionData.sectionItems ?: return@forEach

                sectionItems.forEach {
                    // Integer.MIN_VALUE in either bound drops the item entirely, with no time
                    // stamps and no rows; a null item passes this check and reaches the steps
                    // below.
                    if (it?.meta?.startTime == Integer.MIN_VALUE || it?.meta?.endTime == Integer.MIN_VALUE) {
                        return@forEach
                    }

                    // Start and end are appended as a pair for each kept item, with 0 used for a
                    // missing bound, so timeStamps grows by two per item and is never cleared
                    // here.
                    viewModel.timeStamps.add(it?.meta?.startTime ?: 0)
                    viewModel.timeStamps.add(it?.meta?.endTime ?: 0)

                    // Only three type strings are handled; the sticky CTA goes to live data
                    // instead of the returned list, so a later such item's posted value replaces
                    // an earlier one.
                    when (it?.type) {
                        "TITLE_DESCRIPTION_BUTTON" -> curateTitleDescriptionButton(it, list)
                        "SIMILAR_RES_LIST" -> curateSimilarResList(it, list)
                        "ORDER_ITEM_ACTION_ACTIVE" -> (it as? StickyCtaData)?.let { stickyCtaData ->
                            viewModel.stickyCtaLiveData.postValue(
                                ZStickyCtaData(
                                    ZTextData.Companion.create(
                                        36,
                                        stickyCtaData.title,
                                        textColorRes = R.color.sushi_white
                                    ),
                                    ZTextData.Companion.create(
                                        22,
                                        stickyCtaData.subtitle,
                                        textColorRes = R.color.sushi_white
                                    ),
                                    stickyCtaData.data?.button
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
            return list
        } else {
            // Non-success yields an empty list, unlike the null returned for a success without
            // data.
            return ArrayList()
        }
    }

    /**
     * The fragment flag is set before the view model is checked, so it stays set even when the
     * view model is null and no load starts.
     */
    override fun onRefresh() {
        val fragment = target as ProfileFragment
        fragment.refreshTriggered = true
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            viewModel.isRefreshing = true
            // setValue must run on the main thread, where SwipeRefreshLayout delivers its refresh
            // callback, and it notifies observers before the load below is requested.
            viewModel.refreshLiveData.setValue(true)
            viewModel.repository.loadData(null)
        }
    }

    /**
     * Hands the stored cue list to the player listener; the cues are the target, so one adapter
     * always delivers the same fixed list.
     */
    override fun invoke(listener: Any) {
        @Suppress("UNCHECKED_CAST")
        val cues = target as List<Cue>?
        (listener as Player.Listener).onCues(cues)
    }

    /**
     * The value argument is ignored; the update is handled only while the activity is still valid.
     */
    override fun update(value: Any?) {
        val activity = target as ZomatoActivity
        if (!Utils.isActivityInvalid(activity)) {
            ZUtilKT.handleUpdate(activity)
        }
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // kind 0 runs a stored lambda, and a null target makes the click do nothing.
                val action = target as (() -> Any?)?
                action?.invoke()
            }
            1 -> {
                val viewModel = target as TipsCartVMImpl
                viewModel.loadCart()
            }
            else -> {
                // Any kind other than 0 or 1 is a review click: it fires only when review data
                // exists and the listener reference still returns a listener.
                val basePresenter = target as BasePresenter
                if (basePresenter.reviewRvData?.review != null) {
                    val reviewInteractionListener = basePresenter.listenerRef.get() as ReviewInteractionListener?
                    if (reviewInteractionListener != null) {
                        reviewInteractionListener.onReviewClicked(basePresenter.reviewRvData?.review)
                    }
                }
            }
        }
    }

    /**
     * Forwards the task outcome to the completion source: success copies the result, and failure
     * copies the exception.
     */
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.setResult(task.result)
        } else if (task.exception != null) {
            taskCompletionSource.setException(task.exception!!)
        }
        // The continuation's own return value is always null; the real result reaches callers only
        // through the completion source.
        return null
    }
}
