package com.daldelia.quickdelivery.ui.screens.pdpGallery

import androidx.fragment.app.Fragment

/** The product page's gallery; its close tap takes the screen back. */
class PdpGalleryFragment : Fragment()
