package com.zomato.crystal.data

/** What the tracking page hands its instruction snippets to. */
interface InstructionsListener
