/*
 * Requires an implementer to expose a MenuTabFragmentViewModelImpl through tabViewModel.
 */
package com.library.zomato.ordering.menucart.viewmodels

interface MenuTabViewModelProvider {
    val tabViewModel : MenuTabFragmentViewModelImpl
}
