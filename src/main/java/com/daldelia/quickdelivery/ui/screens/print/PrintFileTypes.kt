package com.daldelia.quickdelivery.ui.screens.print

/** The file types the print store takes, by extension. */
object PrintFileTypes {
    val SUPPORTED_EXTENSIONS = listOf("pdf", "jpg", "jpeg", "png")
}
