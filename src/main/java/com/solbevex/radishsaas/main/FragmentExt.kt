package com.solbevex.radishsaas.main

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view; support 28's Fragment has no requireView of its own.
 */
fun Fragment.requireView(): View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView")
