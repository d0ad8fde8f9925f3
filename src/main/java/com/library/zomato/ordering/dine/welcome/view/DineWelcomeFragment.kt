package com.library.zomato.ordering.dine.welcome.view

import androidx.fragment.app.Fragment

/** The dine-in welcome page; the home result holder resolves its actions against its activity while it is added. */
class DineWelcomeFragment : Fragment()
