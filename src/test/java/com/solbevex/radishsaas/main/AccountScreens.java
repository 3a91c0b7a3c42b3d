/*
 * Base class for the account screen tests. Before each test it resets AppHost, starts its server
 * and builds a plain host Activity. The helpers then start screens from the host, read the Intent
 * the previous screen started, and build that screen with Robolectric, so open() and centre() hand
 * back a screen already set up. The other helpers tap, type, read texts and poll with
 * AppHost.waitFor.
 */
package com.solbevex.radishsaas.main;

import android.app.*;
import android.content.Intent;
import android.widget.TextView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.personal.PersonalActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the account screens' tests: a phone-sized screen, the server stand-in, a screen
 * to start others from, and what a person does and sees (taps, typing, texts, toasts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AccountScreens {

    /** The seeded member: a ride card, two card purchases, two past trips. */
    protected static final String MEMBER = "13800138000";

    protected Application app;
    /** A plain screen the tests start the app's screens from. */
    protected Activity host;

    /** Each test gets a server stand-in in the seed state. */
    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // The reset comes before the start, so the server begins from cleared state.
        AppHost.reset();
        AppHost.startServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The personal centre of the member with this phone, bound first, opened as the home's header does. */
    protected PersonalActivity centre(String phone) {
        AppHost.bindPhone(app, phone);
        // This ActivityController is the app's own config class, not Robolectric's. startMy only
        // records a started Intent on host, and next() builds the screen from it.
        ActivityController.startMy(host);
        return next(host, PersonalActivity.class);
    }

    /** Taps the view and returns the screen it opened. */
    protected <T extends Activity> T open(Activity from, int id, Class<T> type) {
        tap(from, id);
        return next(from, type);
    }

    /** The screen that from started last, checked to be of the given type, created and shown. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here with both class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's texts, in layout order, joined by "|". */
    protected String texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows a text that contains part. */
    protected void waitText(final Activity activity, final String part) {
        AppHost.waitFor("\"" + part + "\" shown", () -> {
            // Each poll moves the clock 20 ms, so delayed posts run between checks of the texts.
            AppHost.passTime(20);
            return texts(activity).contains(part);
        });
    }

    protected void waitToast(final String text) {
        AppHost.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
