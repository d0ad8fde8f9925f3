package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The notification preferences page: a toolbar title, the page's overlay (loading/error) and a save
 * button that shows a progress view while the choices are saved by the [presenter].
 */
class NotificationPrefsFragment : Fragment() {

    /** Saves the choices made on the page. */
    interface Presenter {
        fun onSaveClicked()
    }

    var presenter: Presenter? = null

    lateinit var toolbarTitle: ZTextView
    lateinit var button: ZButton
    lateinit var zprogressview: View
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_prefs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        button = view.findViewById(R.id.button)
        zprogressview = view.findViewById(R.id.zprogressview)
        nitroOverlay = view.findViewById(R.id.overlay)
        view.findViewById<View>(R.id.toolbar_back).setOnClickListener(ClickDispatcher(this, 2))
    }

    /** The toolbar's action: leaves the page. */
    fun onActionClicked() {
        activity?.onBackPressed()
    }
}
