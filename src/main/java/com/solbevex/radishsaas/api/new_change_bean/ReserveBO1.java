package com.solbevex.radishsaas.api.new_change_bean;

import com.solbevex.radishsaas.main.bean.OnGoing_ReserveBO;

/**
 * The "reserve" of the ongoing info, with the properties of OnGoing_ReserveBO, into which it is
 * copied. status: 1 reserved, 2 ended.
 */
public class ReserveBO1 extends OnGoing_ReserveBO {
}
