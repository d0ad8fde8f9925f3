/*
 * Specialises the menu customisation view model for dining packages, taking its title, snackbar
 * and item rows from a DiningPackagesRepository. Each menu item emitted by the repository's source
 * rebuilds the shared items list through the curator. The header reuses the title LiveData.
 * Counter taps are sent as a tracking event, and a nested factory builds the view model from a
 * repository and a curator.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.repo.DiningPackagesRepository
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DiningPackagesViewModel(
    repository: DiningPackagesRepository,
    override val curator: DiningPackagesDataCurator
) : MenuCustomisationViewModel(repository, curator) {
    val packagesRepository: DiningPackagesRepository = repository
    override val titleLiveData: MutableLiveData<TextData> = repository.titleLiveData
    override val snackBarLiveData: MutableLiveData<CustomisationBottomSnackBarData> = repository.snackBarLiveData
    /**
     * The map runs on every emission of menuItemSource and refills the single shared items list in
     * place, so each emission replaces the previous rows.
     */
    override val itemsLiveData: LiveData<List<UniversalRvData>> =
        Transformations.map(repository.menuItemSource) { menuItem ->
            items.clear()
            val infoContainerData = curator.getInfoContainer(
                menuItem.textLabel,
                null,
                curator.getInstructionsButtonData(menuItem.instructions)
            )
            items.add(infoContainerData)
            val itemsFromGroups = curator.getItemsFromGroups(menuItem)
            val collapseDataList = curator.getCollapseButtonData(itemsFromGroups.collapsedSubItemCount)
            // The header is inserted at index 0 after the info container is added. The final order
            // is therefore header, info container, collapse buttons, then the group rows.
            addBrunchesHeader(itemsFromGroups.helperData)
            items.addAll(collapseDataList)
            items.addAll(itemsFromGroups.items)
            items
        }
    override val headerLiveData: MutableLiveData<TextData>
        get() = titleLiveData

    override fun addBrunchesHeader(helperData: CustomizationHelperData) {
        curator.getBrunchesCustomizationHeaderData(packagesRepository).let {
            items.add(0, it)
        }
    }

    override fun trackPackagesCounter(count: Int, action: Int) {
        TableEventTracker.newEvent().apply {
            eventName = "PackagesCounterTapped"
            resId = packagesRepository.resId.toString()
            itemId = packagesRepository.menuItem.itemId
            // Action 1 is logged as "add", and every other value as "remove". Example:
            // trackPackagesCounter(3, 2) sends type "remove" with count "3". memberType is "pro"
            // or "non_pro", depending on the repository.
            type = if (action == 1) "add" else "remove"
            this.count = count.toString()
            memberType = if (packagesRepository.isProMember()) "pro" else "non_pro"
        }.track()
    }

    class Factory(val repo: DiningPackagesRepository,
                  val curator: DiningPackagesDataCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a DiningPackagesViewModel from the stored repo and
         * curator, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiningPackagesViewModel(repo, curator) as T
        }
    }

}
