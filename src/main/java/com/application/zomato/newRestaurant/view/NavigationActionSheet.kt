package com.application.zomato.newRestaurant.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet of navigation actions the menu page shows under the tag "NavigationActionSheet". */
class NavigationActionSheet : BottomSheetDialogFragment()
