package com.zomato.android.zmediakit.photos.photos.view

import androidx.fragment.app.Fragment

/** The full-screen preview of picked media; its back button goes back from the host page. */
class MediaPreviewFragment : Fragment()
