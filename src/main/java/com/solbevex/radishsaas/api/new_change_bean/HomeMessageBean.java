package com.solbevex.radishsaas.api.new_change_bean;

/**
 * Answer of the home-message call; nothing reads its content.
 */
public class HomeMessageBean {
}
