package com.library.zomato.ordering.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of an included layout no code reads views of: it only holds the layout's root,
 * which its parent binding hands to the subclass's static bind.
 */
abstract class IncludedLayoutBinding<V : View>(private val rootView: V) : ViewBinding {
    override fun getRoot(): V = rootView
}
