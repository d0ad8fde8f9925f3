package com.zomato.ui.atomiclib.snippets

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The base of the design system's alert dialogs.
 */
open class BaseAlertDialog(context: Context) : AppCompatDialog(context)
