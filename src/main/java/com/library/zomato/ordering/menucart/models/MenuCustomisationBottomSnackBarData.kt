package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The strip over the customisation sheet's add button: its text and its button. */
class MenuCustomisationBottomSnackBarData(val titleData: TextData? = null, val buttonData: ButtonData? = null)
