package com.solbevex.radishsaas.elebike;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.api.BasePresenter;

import vc.thinker.colours.client.model.ElectrombileStatusVO;

// SKELETON (issue 4): presenter of the e-bike home.
public class EleMainPresenter extends BasePresenter<EleMainView> {

    private EleMainActivity activity;

    public EleMainPresenter(EleMainActivity activity) {
        this.activity = activity;
    }

    public void homeMessage() {
    }

    public void getHomeMessage() {
    }

    public void getAllEleBike(LatLng latLng) {
    }

    public void upElect(ElectrombileStatusVO vo) {
    }

    public void onGiongInfo() {
    }

    public void getAllParkList(String sysCode, double lon, double lat) {
    }

    public void reserve(String sysCode) {
    }

    public void canselRecervation() {
    }

    public void beep(String sysCode) {
    }

    public void useOpen() {
    }

    public void openOldLock() {
    }

    public void tempParking() {
    }

    public void startParking() {
    }

    public void getNearByPark() {
    }

    public void endTripForBlue(String type) {
    }

    public void changeCar(String code) {
    }

    public void getInvateAndShareParams() {
    }

    public void getSystemParams() {
    }
}
