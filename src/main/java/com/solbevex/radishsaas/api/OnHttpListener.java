/*
 * Single callback for request outcomes; a non-zero error_code marks a failure.
 */
package com.solbevex.radishsaas.api;

/**
 * Receives the bean of a finished request, a failed one included.
 */
public interface OnHttpListener {

    void onResult(BaseBean bean);
}
