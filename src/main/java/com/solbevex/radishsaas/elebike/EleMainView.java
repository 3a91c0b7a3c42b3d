/*
 * Declares the calls a presenter can make on this view through the MvpView contract.
 * Implementations supply all behaviour, and only useRing and uselockCto take arguments.
 */
package com.solbevex.radishsaas.elebike;

import vc.thinker.mvp.MvpView;

public interface EleMainView extends MvpView {

    void startScanCode();

    void colseTrip();

    void helpFeedback();

    void reLocation();

    void useOpen();

    void useRing(String sysCode);

    void uselockCto(boolean b);

    void refreshData();

    void ring();

    void showTrip();

    void openOlLock();

    void OnGoingStatus();

    void canselRecervation();

    void recervationBike();
}
