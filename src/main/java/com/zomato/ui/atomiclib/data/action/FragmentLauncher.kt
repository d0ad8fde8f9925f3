package com.zomato.ui.atomiclib.data.action

/** Something that can open a fragment for an action (an activity or a fragment host). */
interface FragmentLauncher
