package vc.thinker.mvp;

/**
 * Marker for the view side of an MVP pair; screens implement it so a presenter can hold them.
 */
public interface MvpView {
}
