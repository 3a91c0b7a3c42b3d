/*
 * Base activity that owns a presenter for the screen's lifetime and a loading dialog that is
 * created on first use. onCreate builds the presenter and attaches this activity. onDestroy closes
 * the dialog and detaches the presenter, in that order, before the framework teardown.
 */
package vc.thinker.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen of the MVP pairs. super.onCreate creates the presenter through CreatePresenter and
 * attaches this activity to it, so subclasses may use the presenter right after super.onCreate.
 */
public abstract class MvpActivity<P extends MvpPresenter<V>, V extends MvpView> extends AppCompatActivity implements MvpView {

    private P presenter;
    private ProgressDialog loadingDialog;

    /**
     * May return null for a screen with no presenter, and then both attach and detach are skipped.
     */
    protected abstract P CreatePresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = CreatePresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must itself implement V, or a later use of the view as
            // V throws ClassCastException.
            presenter.attachView((V) this);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public void showLoading() {
        // Showing a dialog from a finishing activity can throw a window error, so the call is
        // ignored then.
        if (isFinishing()) {
            return;
        }
        // Created once and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is gone avoids a leaked-window error.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
