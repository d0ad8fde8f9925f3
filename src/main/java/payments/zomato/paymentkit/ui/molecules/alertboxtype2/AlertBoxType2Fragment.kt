/*
 * Builds the dialog's whole content as a single ZButton labelled with the ok string; its clicks go
 * to an ImageTextClickListener given this fragment and a number.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener

/** A payments alert box: its button closes it. */
class AlertBoxType2Fragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).apply {
            setText(R.string.ok)
            setOnClickListener(ImageTextClickListener(this@AlertBoxType2Fragment, 22))
        }
}
