package com.zomato.gamification.trivia.generic

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** A trivia page: the overlay over it shows its loading state. */
abstract class TriviaGenericFragment : Fragment() {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
        protected set
}
