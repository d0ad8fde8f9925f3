package com.application.zomato.zplv2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM

/** The ZPL match page; its companion is what the shared observers read before forwarding. */
class ZPLMatchFragment : Fragment() {
    val viewModel: ZPLMatchVM? by lazy { ViewModelProvider(this)[ZPLMatchVM::class.java] }

    companion object
}
