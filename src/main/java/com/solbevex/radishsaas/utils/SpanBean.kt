/*
 * Describes one text segment with an optional colour, size, click span and extra span objects.
 */
package com.solbevex.radishsaas.utils

data class SpanBean(
    var text: String?,
    var textColor: Int? = null,
    var textSize: Int? = null,
    var textClickListener: NoUnderLineClickableSpan? = null,
    var spanWhatList: List<Any>? = null,
)
