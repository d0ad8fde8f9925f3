package com.zomato.ui.lib.organisms.snippets.textfield.type3

import androidx.fragment.app.Fragment

/** The page of search token snippet type 3 (no file reads a member). */
class ZSearchTokenSnippetType3Fragment : Fragment()
