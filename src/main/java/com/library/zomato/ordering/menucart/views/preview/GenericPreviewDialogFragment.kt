package com.library.zomato.ordering.menucart.views.preview

import androidx.fragment.app.DialogFragment

/** A full-screen preview dialog of the menu and cart; its close control dismisses it. */
class GenericPreviewDialogFragment : DialogFragment()
