/*
 * Drives the phone-binding screen against the test server. It types a number, asks for an SMS
 * code, reads the code the server recorded for that number and submits it. It then checks the
 * stored bind value and the stored person's mobile. The second test walks the code button through
 * its two refusals and its 60-second countdown under simulated time, and ends with a wrong code
 * that must leave the screen open.
 */
package com.solbevex.radishsaas.main.bindphone;

import android.widget.TextView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.utils.MyUtils;

import org.junit.Test;

import vc.thinker.tools.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BindPhoneActivityTest extends AccountScreens {

    /** Number, code sent, code typed, bound: the token and the member are kept and the screen closes. */
    @Test
    public void bindsThePhone() {
        ActivityController.startBindPhone(host);
        BindPhoneActivity screen = next(host, BindPhoneActivity.class);
        type(screen, R.id.phoneEt, "13700006011");
        tap(screen, R.id.codeTv);
        // The code is read from AppHost.server only after waitFor sees it, because the request is
        // answered asynchronously; reading it earlier would hand null to type.
        AppHost.waitFor("code sent", () -> AppHost.server.lastSmsCode("13700006011") != null);
        // Submit stays disabled while the code field is empty, even though a number is already
        // typed.
        assertFalse(screen.findViewById(R.id.submitBt).isEnabled());
        type(screen, R.id.codeEt, AppHost.server.lastSmsCode("13700006011"));
        tap(screen, R.id.submitBt);
        AppHost.waitFor("bound", screen::isFinishing);
        assertFalse(PreferencesUtils.getString(app, "RADISHSAAS_IS_BIND").isEmpty());
        assertEquals("13700006011", MyUtils.getPersonData().getMobile());
    }

    /** The code button counts down 60 s once a code is sent; a refused number or code is told and it can be asked again. */
    @Test
    public void codeButtonCountsDownAndRefusalsAreTold() {
        ActivityController.startBindPhone(host);
        BindPhoneActivity screen = next(host, BindPhoneActivity.class);
        TextView codeTv = screen.findViewById(R.id.codeTv);
        tap(screen, R.id.codeTv);
        waitToast("请输入手机号");
        type(screen, R.id.phoneEt, "12345");
        tap(screen, R.id.codeTv);
        waitToast("手机号格式不正确");
        // Both refusals leave the button enabled, so no countdown starts for an empty or malformed
        // number.
        assertTrue(codeTv.isEnabled());

        type(screen, R.id.phoneEt, "13700006012");
        tap(screen, R.id.codeTv);
        AppHost.waitFor("countdown", () -> codeTv.getText().toString().endsWith("s后重新获取"));
        assertFalse(codeTv.isEnabled());
        // 58 s into the 60 s countdown the button must still be disabled; 3 s more makes 61 s,
        // past the end, where it is enabled again with its first label.
        AppHost.passTime(58000);
        assertFalse(codeTv.isEnabled());
        AppHost.passTime(3000);
        assertTrue(codeTv.isEnabled());
        assertEquals("获取验证码", codeTv.getText().toString());

        // A code the server did not send is refused with a toast, and the screen must not finish.
        type(screen, R.id.codeEt, "00000");
        tap(screen, R.id.submitBt);
        waitToast("验证码错误");
        assertFalse(screen.isFinishing());
    }
}
