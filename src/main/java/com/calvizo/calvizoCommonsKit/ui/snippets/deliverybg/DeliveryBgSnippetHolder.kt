package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.graphics.drawable.GradientDrawable
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.CrystalDeliveryBgBinding

/** The delivery background of the tracking page's top part: its views, the data shown and the gradient behind it. */
class DeliveryBgSnippetHolder(val binding: CrystalDeliveryBgBinding) {
    var data: DeliveryBgData? = null
    val gradientDrawable = GradientDrawable()
}
