/*
 * Checks that PermissionAlert's one button passes its click to the listener given to the
 * constructor, exactly once, and that the alert no longer shows afterwards. A plain
 * AppCompatActivity, built and set up by Robolectric, hosts the alert.
 */
package com.solbevex.radishsaas.elebike.dialog;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solbevex.radishsaas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PermissionAlertTest {

    /** The button runs the caller's listener, then the alert closes. */
    @Test
    public void buttonRunsTheCallersListenerAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each click adds its view here, so the size proves the listener ran exactly once.
        final List<View> clicked = new ArrayList<>();
        PermissionAlert alert = new PermissionAlert(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        });
        alert.show();
        alert.findViewById(R.id.btnOpen).performClick();
        assertEquals(1, clicked.size());
        assertFalse(alert.isShowing());
    }
}
