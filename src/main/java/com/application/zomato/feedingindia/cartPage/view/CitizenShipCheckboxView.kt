/*
 * Shows a checkbox with a title, bound to a CitizenShipCheckbox model, and reports the user's
 * changes to an optional listener. setData stores the model in currentData, sets the title and
 * syncs the box with its change listener detached. A tap on the row goes through
 * SwitchClickListener kind 0, which clicks the checkbox. That fires SwitchCheckListener kind 0,
 * which writes the new state into currentData and calls checkListener.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.zomato.android.zcommons.filters.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CitizenShipCheckboxView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val checkListener: CheckBoxChangeListener<CitizenShipCheckbox>? = null
) :
    LinearLayout(context, attrs, defStyleAttr), DataBindable<CitizenShipCheckbox> {
    /**
     * Read by both listeners. While it is null, row taps are ignored and check changes update
     * nothing.
     */
    var currentData: CitizenShipCheckbox? = null
    val checkBox: ZCheckBox
    val titleView: ZTextView


    init {
        View.inflate(context, R.layout.checkbox_item, this)
        orientation = HORIZONTAL
        this.checkBox = findViewById<View>(R.id.checkBox_left) as ZCheckBox
        this.titleView = findViewById<View>(R.id.checkbox_title) as ZTextView
        // The row click only clicks the checkbox, so every toggle reaches the model through the
        // one checked-change path.
        setOnClickListener(SwitchClickListener(this, 0))
    }

    override fun setData(citizenShipCheckbox: CitizenShipCheckbox?) {
        this.currentData = citizenShipCheckbox
        AtomicViewUtils.setTextData(
            this.titleView,
            ZTextData.ZTextDataBuilder.create(ZTextData.Companion, 15, citizenShipCheckbox?.titleData, null, null, null, null, null, 0, R.color.sushi_black, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604)
        )
        // Detaching first keeps the programmatic isChecked below from writing back to the model
        // and calling checkListener for a change the user never made.
        checkBox.setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
         // A null model, or a null selection value, leaves the box unchecked.
         val booleanValue =
      (if (citizenShipCheckbox == null) null else citizenShipCheckbox.isSelected) ?: false
      this.checkBox.isChecked = booleanValue
        // Reattached only after the state is set, so only later changes by the user are reported.
        checkBox.setOnCheckedChangeListener(SwitchCheckListener(this, 0))
    }
}
