/*
 * A clickable text span base class that draws without an underline; subclasses supply onClick.
 */
package com.solbevex.radishsaas.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderLineClickableSpan : ClickableSpan() {
    /**
     * super applies the link colour and underline first, so clearing the underline afterwards
     * keeps the colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
