/*
 * Adapts one object to either a click listener or a one-argument mapping function, with the
 * integer given at construction choosing both how target is cast and which branch runs. A click
 * runs a stored lambda or makes a listing view model fetch data. apply turns a cart update into an
 * event, pulls payment data out of a trivia cart resource, or flattens a restaurant resource into
 * list items. Target and input are cast without checks, so a mismatched pair throws
 * ClassCastException when called.
 */
package com.application.zomato.pro.common.utils

import android.view.View
import androidx.arch.core.util.Function
import com.library.zomato.ordering.menucart.curator.BaseCartCurator
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantSectionItemsCurator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SectionClassifierHelper
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.obp.ObpRestaurantFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

/**
 * Shared click listener and mapping function; [kind] selects which behaviour is applied to [target].
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : ClickableListener, Function<Any?, Any?> {

    /**
     * For kinds 0 and 1 target must be a no-argument lambda; any other kind treats it as
     * GenericListingViewModelImpl. The view argument is ignored.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 ->
                (target as () -> Unit).invoke()
            else -> (target as GenericListingViewModelImpl).fetchData()
        }
    }

    /**
     * Kind decides the expected input: 0 takes CartUpdateItemData with a CartFragmentViewModel
     * target, 1 takes any Resource and ignores target, and any other value takes
     * Resource<NewRestaurant?> with an ObpRestaurantFragment target.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The view model's cartRepo is passed for both of the last two arguments of
                // getUpdatedOrderItem.
                val viewModel = target as CartFragmentViewModel
                (input as CartUpdateItemData).let { updateItemData ->
                    viewModel.let { vm ->
                        val updatedOrderItem = BaseCartCurator.getUpdatedOrderItem(
                            vm.orderInfo,
                            updateItemData.orderItem,
                            vm.cartRepo,
                            vm.cartRepo
                        )
                        // The event pairs the incoming update state with the recomputed order
                        // item.
                        SingleEvent(
                            CartOrderUpdateItemData(
                                updateItemData.cartUpdateState,
                                updatedOrderItem
                            )
                        )
                    }
                }
            }
            // Yields null unless status is SUCCESS and data is a TriviaCartResponseModel, so a
            // LOADING resource, or a SUCCESS holding another type, both give null.
            1 ->
                (input as Resource<*>).takeIf { it.status === Resource.Status.SUCCESS }
                    ?.data
                    ?.let {
                        (it as? TriviaCartResponseModel)?.paymentSdkData
                    }
            else ->
                (input as Resource<NewRestaurant?>).let { res ->
                    val fragment = target as ObpRestaurantFragment
                    when (res.status) {
                        Resource.Status.SUCCESS -> {
                            // Items are appended to the fragment's own itemList and that same list
                            // is returned; nothing here clears it, so entries already in it stay
                            // ahead of the new ones. A SUCCESS with null data becomes an error.
                            res.data?.let { data ->
                                val itemList = fragment.itemList

                                // Each section adds its header item first, then its items, so
                                // sections A and B give A-header, A items, B-header, B items. A
                                // null sections list, header, item, item type or classifier result
                                // adds nothing.
                                data.sections?.toCollection(ArrayList())?.let { itr ->
                                    for (section in itr) {
                                        section.header?.let { sectionHead ->
                                            RestaurantSectionItemsCurator.getSectionHeaderData(sectionHead, section)?.let { item ->
                                                itemList.add(item)
                                            }
                                        }

                                        section.sectionItems?.let { sectionItems ->
                                            sectionItems.forEachIndexed { _, singleSectionItem ->

                                                val item = singleSectionItem?.let { data ->
                                                    data.type?.let { type ->
                                                        val curationSource = "CURATION_SOURCE_OBP"

                                                        // The classifier gets itemList as built so far, plus
                                                        // the OBP params string from the fragment bundle, or
                                                        // an empty string when the bundle or key is absent.
                                                        SectionClassifierHelper.getSectionItemData(
                                                            type,
                                                            data,
                                                            null,
                                                            null,
                                                            section,
                                                            itemList,
                                                            null,
                                                            curationSource,
                                                            (fragment.bundle?.getString(
                                                                ObpBaseFragment.KEY_OBP_PARAMS,
                                                                ""
                                                            ) ?: "")
                                                        )
                                                    }
                                                }

                                                item?.let {
                                                    itemList.add(item)
                                                }
                                            }
                                        }
                                    }
                                }

                                Resource.success(itemList)
                            } ?: Resource.error(null, "")
                        }
                        // The incoming error message is not carried over; the result has a null
                        // body and an empty message.
                        Resource.Status.ERROR ->
                           Resource.error(null, "")
                        Resource.Status.LOADING ->
                            Resource.loading(null)
                    }
                }
        }
    }
}
