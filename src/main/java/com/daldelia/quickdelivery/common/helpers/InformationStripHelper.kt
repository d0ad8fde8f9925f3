package com.daldelia.quickdelivery.common.helpers

import android.view.View
import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.zomato.ui.lib.utils.InformationStripHost

/** Shows [binding]'s strip on [fragment]'s page while the page is in an [InformationStripHost], hides it otherwise. */
fun setupInformationStrip(binding: InformationStripBinding, fragment: Fragment, host: InformationStripHost?) {
    binding.root.visibility = if (host != null && fragment.isAdded) View.VISIBLE else View.GONE
}
