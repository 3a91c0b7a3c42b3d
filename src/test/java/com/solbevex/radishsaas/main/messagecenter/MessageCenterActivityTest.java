/*
 * Opens the message centre for the bound MEMBER and checks what it shows. The notices go in one
 * RecyclerView and the member's messages in another, newest first. Tapping a notice opens
 * WebViewActivity on that notice's server page under Config.BASE_URL.
 */
package com.solbevex.radishsaas.main.messagecenter;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.main.webview.WebViewActivity;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterActivityTest extends AccountScreens {

    /**
     * Binds MEMBER, opens the centre and waits until a notice title is drawn, so both tests start
     * with the notices loaded.
     */
    private MessageCenterActivity open() {
        AppHost.bindPhone(app, MEMBER);
        ActivityController.startMessage(host);
        MessageCenterActivity screen = next(host, MessageCenterActivity.class);
        waitText(screen, "骑行卡限时优惠");
        return screen;
    }

    /** The notices and the member's messages, newest first. */
    @Test
    public void showsNoticesAndMessages() {
        MessageCenterActivity screen = open();
        waitText(screen, "骑行卡到账\n您购买的十次骑行卡已到账。");
        String shown = texts(screen);
        // waitText above guarantees the first text is present, so an indexOf of -1 cannot let this
        // order check pass.
        assertTrue(shown.indexOf("骑行卡到账\n您购买的十次骑行卡已到账。") < shown.indexOf("还车提醒\n定点电单车须停在还车点内，并保持车辆垂直停放。"));
        // Two notices and three messages are expected.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.noticeRcv)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.messageRcv)).getAdapter().getItemCount());
    }

    /** A notice opens its server page in the web view. */
    @Test
    public void noticeOpensItsPage() {
        MessageCenterActivity screen = open();
        ((RecyclerView) screen.findViewById(R.id.noticeRcv)).getChildAt(0).performClick();
        // The tap on the first notice row above must start WebViewActivity with the message-detail
        // title.
        WebViewActivity page = next(screen, WebViewActivity.class);
        assertEquals("消息详情", text(page, R.id.head_title));
        WebView webView = page.findViewById(R.id.webView);
        // The page URL is built from Config.BASE_URL at run time, plus the path for the first
        // notice, ending in 2.
        assertEquals(Config.BASE_URL + "api/message/sys_view/2", shadowOf(webView).getLastLoadedUrl());
    }
}
