/*
 * Gives subclasses two ways to turn a server envelope into a BaseBean: baseBeanMapper for answers
 * with no payload, and toErrorBean for typed beans when success is not true.
 */
package com.solbevex.radishsaas.api;

import rx.functions.Func1;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Base of the controllers: turns the server's envelope into the BaseBean codes the presenters
 * check.
 */
public class CommonController {

    /** toBaseBean as a map step. */
    protected final Func1<SimpleResponse, BaseBean> baseBeanMapper = new Func1<SimpleResponse, BaseBean>() {
        @Override
        public BaseBean call(SimpleResponse simpleResponse) {
            return toBaseBean(simpleResponse);
        }
    };

    /**
     * Success gives error_code 0; a failure gives the server's code and description.
     */
    protected BaseBean toBaseBean(SimpleResponse response) {
        // A null success counts as a failure, not a success.
        if (Boolean.TRUE.equals(response.getSuccess())) {
            return new BaseBean();
        }
        return toErrorBean(response.getError(), response.getErrorDescription(), BaseBean.class);
    }

    /**
     * Builds the bean even when it has no no-arg constructor. error is the server's numeric code;
     * a missing, non-numeric or zero code becomes -1, so the bean never reads as a success.
     */
    protected <T extends BaseBean> T toErrorBean(String error, String errorDescription, Class<T> clazz) {
        int code = -1;
        // For example, "3003" gives 3003 and " 401 " gives 401 after trimming, while null or "abc"
        // keep -1.
        if (error != null) {
            try {
                code = Integer.parseInt(error.trim());
            } catch (NumberFormatException e) {
                code = -1;
            }
        }
        // Throws IllegalStateException when the class cannot be built. Inside an Rx map, that
        // exception reaches the subscriber as onError.
        T bean = PropertiesUtils.newInstance(clazz);
        bean.setError_code(code == 0 ? -1 : code);
        bean.setError_description(errorDescription);
        return bean;
    }
}
