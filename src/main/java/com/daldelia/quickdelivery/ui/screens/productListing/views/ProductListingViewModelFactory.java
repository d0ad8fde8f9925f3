/*
 * Each get call builds a new ProductListingViewModel over a new ProductListingRepository, so no
 * state is shared between calls.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel;

public final class ProductListingViewModelFactory implements Supplier {
    @Override
    public final Object get() {
        return new ProductListingViewModel(new ProductListingRepository());
    }
}
