package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** The view model of a product's variant picker on its detail sheet; it loads through [repository]. */
class VariantViewModel(val repository: ProductListingRepository) : ViewModel()
