package com.library.zomato.ordering.deprecated.combo

/** The combo a customisation builds (ComboCustomisationHandler.getComboDetails). */
class ComboDetails
