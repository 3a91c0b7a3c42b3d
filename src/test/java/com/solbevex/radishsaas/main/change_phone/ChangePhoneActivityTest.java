/*
 * Opens the change-phone screen from a member's personal centre. It checks that the current number
 * is shown and that a code is refused until a new number is typed. Submit is enabled only once
 * both the new number and the code are filled. A successful change empties the stored bind value
 * and leads on to the bind-phone screen. The second test checks the code button in two cases:
 * during a refused request, and for the 60 s after a sent code.
 */
package com.solbevex.radishsaas.main.change_phone;

import android.widget.TextView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.main.bindphone.BindPhoneActivity;

import org.junit.Test;

import vc.thinker.tools.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePhoneActivityTest extends AccountScreens {

    /** A code for the new number, submit once both fields are filled; changed, the member binds again. */
    @Test
    public void changesThePhone() {
        ChangePhoneActivity screen = open(centre("13700006031"), R.id.changePhoneTv, ChangePhoneActivity.class);
        // The label shows the number that centre bound the member with.
        assertEquals("当前手机号：13700006031", text(screen, R.id.currentPhoneTv));
        tap(screen, R.id.codeTv);
        waitToast("请输入新手机号");
        type(screen, R.id.newPhoneEt, "13700006032");
        // A new number alone does not enable submit; the code is still missing.
        assertFalse(screen.findViewById(R.id.submitBt).isEnabled());
        tap(screen, R.id.codeTv);
        AppHost.waitFor("code sent", () -> AppHost.server.lastSmsCode("13700006032") != null);
        type(screen, R.id.codeEt, AppHost.server.lastSmsCode("13700006032"));
        assertTrue(screen.findViewById(R.id.submitBt).isEnabled());
        tap(screen, R.id.submitBt);
        waitToast("修改成功\n请重新登录");
        // The stored bind value is empty afterwards rather than the old value, so the member has
        // to bind again.
        assertEquals("", PreferencesUtils.getString(app, "RADISHSAAS_IS_BIND"));
        next(screen, BindPhoneActivity.class);
    }

    /** The code button: enabled again at once when the number is refused; after a sent code, only when 60 s are over. */
    @Test
    public void codeButtonWaitsSixtySecondsOrNotAtAllWhenRefused() {
        ChangePhoneActivity screen = open(centre(MEMBER), R.id.changePhoneTv, ChangePhoneActivity.class);
        TextView codeTv = screen.findViewById(R.id.codeTv);
        type(screen, R.id.newPhoneEt, "12345");
        tap(screen, R.id.codeTv);
        // The tap disables the button at once, before the server answers.
        assertFalse(codeTv.isEnabled());
        // The refusal enables it again without a countdown, so waitFor needs no simulated time
        // here.
        AppHost.waitFor("refused", codeTv::isEnabled);

        type(screen, R.id.newPhoneEt, "13700006033");
        tap(screen, R.id.codeTv);
        AppHost.waitFor("countdown", () -> codeTv.getText().toString().endsWith("s后重新获取"));
        assertFalse(codeTv.isEnabled());
        // At 58 s the countdown is still running; at 61 s it is over and the label is reset.
        AppHost.passTime(58000);
        assertFalse(codeTv.isEnabled());
        AppHost.passTime(3000);
        assertTrue(codeTv.isEnabled());
        assertEquals("获取验证码", codeTv.getText().toString());
    }
}
