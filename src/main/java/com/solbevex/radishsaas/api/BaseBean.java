/*
 * Carries the outcome that every controller result shares. Payload beans extend it, and
 * toErrorBean fills in the code and description when the server reports a failure.
 */
package com.solbevex.radishsaas.api;

/**
 * Root of the beans that controllers hand to presenters. error_code 0 means success; any other
 * code comes with error_description. result is a text the server sends with some answers.
 */
public class BaseBean {

    /**
     * Defaults to 0, so a bean built with new BaseBean() reads as a success; toBaseBean relies on
     * this.
     */
    private int error_code;

    private String error_description;

    private String result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
