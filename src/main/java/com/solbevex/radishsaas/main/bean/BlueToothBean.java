package com.solbevex.radishsaas.main.bean;

/**
 * Lock data read over Bluetooth; the home screen only names the type.
 */
public class BlueToothBean {
}
