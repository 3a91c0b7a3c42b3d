/*
 * Screen callbacks for the battery main view: six no-argument void methods added to MvpView.
 */
package com.solbevex.radishsaas.batterymain;

import vc.thinker.mvp.MvpView;

public interface BatteryMainView extends MvpView {

    void setGetAllBatteryBol();

    void endTripForBattery();

    void startToPerson();

    void refreshData();

    void helpFeedback();

    void reLocation();
}
