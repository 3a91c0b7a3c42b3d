/*
 * Contract that MvpActivity calls: attachView in onCreate, then detachView in onDestroy.
 */
package vc.thinker.mvp;

/**
 * Presenter side of an MVP pair: it is attached to its view when the screen is created and
 * detached when the screen is destroyed.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
