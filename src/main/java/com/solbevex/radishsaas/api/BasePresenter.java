/*
 * Holds the attached view and the running requests of one screen, and maps failures into what the
 * member sees. A presenter adds each request's Subscription through addSubscription, and
 * detachView drops the view and cancels them all. getErrorAction turns a thrown failure into a
 * BaseBean for the same listener that receives normal results. The showError methods then react to
 * the bean's code.
 */
package com.solbevex.radishsaas.api;

import android.app.Activity;

import com.solbevex.radishsaas.config.ActivityController;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import vc.thinker.mvp.MvpPresenter;
import vc.thinker.mvp.MvpView;
import vc.thinker.tools.utils.PreferencesUtils;
import vc.thinker.tools.utils.ShowToast;

/**
 * Root of the app's presenters. Requests added through addSubscription are cancelled when the
 * screen detaches, so no callback reaches a destroyed activity.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /** Server code for a request made without a valid login. */
    public static final int CODE_NOT_LOGIN = 401;
    /** Code the screens pass when an action succeeded and the member must log in again. */
    public static final int CODE_LOGIN_AGAIN = -10;

    /**
     * Null before attachView and after detachView, so callbacks must check getMvpView before using
     * it.
     */
    private V mvpView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
        if (compositeSubscription != null) {
            // Cancels every pending request. The field is then dropped, because an unsubscribed
            // CompositeSubscription would immediately unsubscribe anything added to it later.
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }

    public V getMvpView() {
        return mvpView;
    }

    protected void addSubscription(Subscription subscription) {
        // Created lazily, so a presenter reused after detachView gets a fresh container.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * Turns a transport or parse failure into a bean with error_code -1 and the failure's message,
     * and hands it to the listener.
     */
    protected Action1<Throwable> getErrorAction(final OnHttpListener listener) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                BaseBean bean = new BaseBean();
                // -1 is the same code toErrorBean uses when the server gives no usable code, so
                // callers can handle both cases alike.
                bean.setError_code(-1);
                // May be null when the failure carries no message.
                bean.setError_description(throwable.getMessage());
                listener.onResult(bean);
            }
        };
    }

    protected void showErrorNone(BaseBean bean, Activity activity) {
        showErrorNone(bean.getError_description(), bean.getError_code(), activity);
    }

    /**
     * Shows the message. CODE_LOGIN_AGAIN also drops the stored token and opens phone binding.
     */
    protected void showErrorNone(String msg, int code, Activity activity) {
        // Returns before the toast, so a null activity shows nothing and does not force a new
        // login.
        if (activity == null) {
            return;
        }
        ShowToast.show(activity, msg);
        if (code == CODE_LOGIN_AGAIN) {
            // Clears the token under the key APIControllerFactory reads, so later requests go out
            // without the Authorization header.
            PreferencesUtils.putString(activity, "RADISHSAAS_IS_BIND", "");
            ActivityController.startBindPhone(activity);
            activity.finish();
        }
    }

    /**
     * A login error sends the member to bind the phone; any other error is shown.
     */
    protected void showErrorLogin(BaseBean bean, Activity activity) {
        // Unlike CODE_LOGIN_AGAIN, a 401 keeps the stored token and leaves the current activity
        // open.
        if (bean.getError_code() == CODE_NOT_LOGIN) {
            ShowToast.show(activity, bean.getError_description());
            ActivityController.startBindPhone(activity);
        } else {
            showErrorNone(bean, activity);
        }
    }
}
