/*
 * Carries a single boolean flag through isIsavailable and setIsavailable; it stays false until
 * set.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.solbevex.radishsaas.api.BaseBean;

public class IsAvailableBean extends BaseBean {
    private boolean isavailable = false;

    public boolean isIsavailable() {
        return isavailable;
    }

    public void setIsavailable(boolean isavailable) {
        this.isavailable = isavailable;
    }
}
