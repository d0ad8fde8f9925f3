package com.zomato.zdatakit.userModals

/** The tour step shown on the edit profile page is a plain tour step. */
typealias UserProfileTour = com.zomato.ui.lib.organisms.snippets.tour.TourData
