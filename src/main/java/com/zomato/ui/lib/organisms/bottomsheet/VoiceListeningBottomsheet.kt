package com.zomato.ui.lib.organisms.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown while a search listens to the user's voice. Screens that offer voice search mark
 * themselves with its listener types; no caller invokes a member through them, so they declare none.
 */
class VoiceListeningBottomsheet : BottomSheetDialogFragment() {

    interface VoiceListener

    interface Listener

    interface BottomsheetListener
}
