package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

/** The tracking page's sheet, the same fragment the crystal page shows. */
typealias CrystalBottomSheetFragmentV2 = com.zomato.crystal.view.CrystalBottomSheetFragmentV2
