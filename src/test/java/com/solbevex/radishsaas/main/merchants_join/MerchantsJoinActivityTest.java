/*
 * Checks the merchant-join form. Areas load from the server while a dialog shows, and are then
 * picked from a list dialog; the join button enables only once name, phone and area are all
 * filled. The second test swaps in a local HttpServer that answers every path with an empty item
 * list. It expects a toast and the bundled area names in the picker, and it restores the usual
 * server afterwards.
 */
package com.solbevex.radishsaas.main.merchants_join;

import android.widget.ListView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.main.AccountScreens;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MerchantsJoinActivityTest extends AccountScreens {

    /** The area is picked from the loaded areas; submit only with name, phone and area; sent. */
    @Test
    public void joinsWithAPickedArea() {
        MerchantsJoinActivity screen = open(centre(MEMBER), R.id.joinTv, MerchantsJoinActivity.class);
        // The latest dialog at this point is the one shown during loading; once it is hidden, the
        // area request has been answered.
        AppHost.waitFor("areas loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(screen, R.id.nameEt, "张三");
        type(screen, R.id.phoneEt, "13700006041");
        // Name and phone alone leave join disabled; the area is still empty.
        assertFalse(screen.findViewById(R.id.joinBt).isEnabled());
        ListView areas = pickArea(screen);
        assertEquals(3, areas.getCount());
        // Picks position 1 of the three loaded areas.
        areas.performItemClick(null, 1, 1);
        assertEquals("西湖区", text(screen, R.id.areaEt));
        assertTrue(screen.findViewById(R.id.joinBt).isEnabled());
        tap(screen, R.id.joinBt);
        waitToast("您的提交已经成功");
        assertTrue(screen.isFinishing());
    }

    /** No areas: the member is told, and the area field offers the bundled names. */
    @Test
    public void noAreasIsTold() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below with
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same body: success with no items.
            byte[] body = "{\"success\":true,\"items\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Config.BASE_URL is static, so every request made after this line goes to the local
        // server until the field is set again.
        Config.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            MerchantsJoinActivity.start(host);
            MerchantsJoinActivity screen = next(host, MerchantsJoinActivity.class);
            waitToast("暂时没有可选择的加盟区域");
            // With no areas from the server, position 3 of the picker holds one of the bundled
            // names.
            assertEquals("红谷滩区", pickArea(screen).getItemAtPosition(3));
        } finally {
            // The finally block stops the local server and calls AppHost.startServer even when an
            // assertion above fails.
            server.stop(0);
            AppHost.startServer();
        }
    }

    /**
     * Taps the area field and returns the list of the newest dialog, on the premise that the tap
     * just opened it.
     */
    private ListView pickArea(MerchantsJoinActivity screen) {
        tap(screen, R.id.areaEt);
        return ShadowDialog.getLatestDialog().findViewById(R.id.listView_dia);
    }
}
