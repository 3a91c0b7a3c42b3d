/*
 * Text helpers for Kotlin: one reads an asset file whole, and one builds a TextView's text from a
 * list of SpanBean pieces. textFromSpanBean appends each piece in order and notes its start and
 * end offsets in the growing builder. Every span therefore covers exactly the text of its own
 * piece.
 */
package com.solbevex.radishsaas.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Reads a text file from the app's assets.
 */
fun readAssetsFileToText(context: Context, fileName: String): String =
    context.assets.open(fileName).bufferedReader().use { it.readText() }

/**
 * Shows the pieces one after another, each with its own colour, size (sp) and click span, and
 * makes the click spans tappable.
 */
fun TextView.textFromSpanBean(list: List<SpanBean>) {
    val builder = SpannableStringBuilder()
    list.forEach { bean ->
        val start = builder.length
        // A null text appends nothing, so start equals end and that piece's spans cover an empty
        // range.
        builder.append(bean.text ?: "")
        val end = builder.length
        bean.textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // The true flag makes the size count in device-independent pixels. For example, 14 gives
        // 14 dp.
        bean.textSize?.let { builder.setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // The listener object is attached as a span as it is. The LinkMovementMethod set below is
        // what delivers taps to clickable spans.
        bean.textClickListener?.let { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // Extra spans share the same range. If one span object is set on two pieces, it ends up
        // only on the last, because setSpan moves a span that is already attached.
        bean.spanWhatList?.forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight keeps the tapped piece from flashing the default selection colour.
    highlightColor = Color.TRANSPARENT
    text = builder
}
