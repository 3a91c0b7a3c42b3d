/*
 * Runs the API controllers against the local server that AppHost starts and checks the beans they
 * emit. Nearby bikes depend on the point asked, refusals keep the server's error code and
 * description, and the ongoing-info bean leaves the reservation and the trip null when there are
 * none. Each call blocks on its first emission with toBlocking().first(), so every assertion sees
 * the server's finished answer.
 */
package com.solbevex.radishsaas.api;

import android.app.Application;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.api.api_destribut.ElectrombileController;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vc.thinker.colours.client.model.ElectrombileStatusVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The controllers against the server stand-in: how answers, refusals and absent parts reach the
 * presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    private Application app;
    private ElectrombileController bikes;

    @Before
    public void setUp() {
        // The server is started before the controller is taken from the factory, so the controller
        // points at it.
        app = RuntimeEnvironment.getApplication();
        AppHost.startServer();
        bikes = APIControllerFactory.getAllElecBikeData();
    }

    @Test
    public void nearbyBikesFollowThePointAsked() {
        // Arguments are longitude, latitude, then the search radius of 3000.
        ElectrombileBean here = bikes.getAllElecbattery(AppHost.LNG, AppHost.LAT, 3000).toBlocking().first();
        assertEquals(0, here.getError_code());
        ElectrombileData first = here.getDataList().get(0);
        assertEquals("NC1001", first.getSysCode());
        // The first bike's point X equals the longitude asked, to within 1e-6.
        assertEquals(AppHost.LNG, first.getPoint().getX(), 1e-6);
        assertFalse(codes(here).contains("NC2001"));

        // A second point farther off: only its own bikes come back, so the list follows the point
        // asked and not a fixed set.
        ElectrombileBean there = bikes.getAllElecbattery(115.89, 28.70, 3000).toBlocking().first();
        assertEquals("NC2001", there.getDataList().get(0).getSysCode());
        assertFalse(codes(there).contains("NC1001"));
    }

    @Test
    public void refusalsCarryTheServersCodeAndText() {
        // ElectrombileBean has no no-arg constructor: the error bean is built all the same
        ElectrombileBean bean = bikes.getAllElecbattery(null, null, 3000).toBlocking().first();
        // Missing coordinates give a 400 carried into the bean together with a description.
        assertEquals(400, bean.getError_code());
        assertNotNull(bean.getError_description());

        ElectrombileStatusVO vo = new ElectrombileStatusVO();
        vo.setSysCode("NC1001");
        vo.setVoltage(47.5f);
        // The same update is refused with 401 before any phone is bound and accepted with 0 after
        // binding, so this call needs a signed-in member.
        assertEquals(401, bikes.updata(vo).toBlocking().first().getError_code());
        AppHost.bindPhone(app, "13800138000");
        assertEquals(0, bikes.updata(vo).toBlocking().first().getError_code());
    }

    @Test
    public void ongoingInfoKeepsAbsentPartsNull() {
        // A number no other test uses, so the member starts with no reservation and no trip.
        AppHost.bindPhone(app, "13900000011");
        NewChangeController controller = APIControllerFactory.getNewChangeController();
        OnGoingInfoBean none = controller.onGoingInfo().toBlocking().first();
        assertEquals(0, none.getError_code());
        assertNull(none.getOnGoing_reserveBO());
        assertNull(none.getOnGoing_tripBO());

        // The reservation is made through the openLock controller; onGoingInfo then reports it
        // while the trip part stays null.
        assertEquals(0, APIControllerFactory.openLock().reserve("NC1002").toBlocking().first().getError_code());
        OnGoingInfoBean reserved = controller.onGoingInfo().toBlocking().first();
        assertEquals("NC1002", reserved.getOnGoing_reserveBO().getSysCode());
        assertTrue(reserved.getOnGoing_reserveBO().getExpireTime().after(reserved.getOnGoing_reserveBO().getCreateTime()));
        assertNull(reserved.getOnGoing_tripBO());
    }

    private static List<String> codes(ElectrombileBean bean) {
        // Keeps the codes in the server's order, duplicates included.
        List<String> codes = new ArrayList<>();
        for (ElectrombileData data : bean.getDataList()) {
            codes.add(data.getSysCode());
        }
        return codes;
    }
}
