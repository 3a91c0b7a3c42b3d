/*
 * Decides on launch between the consent dialog and going straight to the e-bike home, using a
 * single boolean preference. Acceptance is remembered before leaving, so the dialog appears only
 * until it has been accepted once.
 */
package com.solbevex.radishsaas.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solbevex.radishsaas.utils.TurnMainUtils;

import kotlin.Unit;
import vc.thinker.tools.utils.PreferencesUtils;

/**
 * The launcher: shows the consent dialog until it has once been accepted, then opens the e-bike
 * home, which closes this screen. Declining closes the app.
 */
public class MainActivity extends AppCompatActivity {

    private static final String KEY_YINSI = "YINSI_ACCEPTED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferencesUtils.getBoolean(this, KEY_YINSI, false)) {
            TurnMainUtils.setTurnMain(this, TurnMainUtils.MainType3);
            // Returns so that the dialog is not also shown on a launch that has already been
            // accepted.
            return;
        }
        YinsiDialog.show(this, () -> {
            // Saved before navigating, so acceptance is kept even if this screen closes at once.
            PreferencesUtils.putBoolean(this, KEY_YINSI, true);
            TurnMainUtils.setTurnMain(this, TurnMainUtils.MainType3);
            // The callback is a Kotlin function type and is called from Java, so it has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
