package com.zomato.android.zcommons.webview.ui

/** The web page of the Zomato Premier League game, which may ask for the microphone. */
class ZPLWebFragment : WebViewFragment()
