package com.solbevex.radishsaas.api.new_change_bean;

/**
 * Request body of the real-name call; no caller fills it.
 */
public class RealnameVO1 {
}
