package com.tormeria.da.newframe.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tormeria.common.network.entity.headset.HeadSetDeviceInfo;
import com.tormeria.common.network.entity.headset.HeadSetUpdateInfo;
import com.tormeria.da.AppHost;
import com.tormeria.da.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The earphones' firmware update, in a JVM of its own: after the transfer, later pairings in the same JVM
 * were seen to time out.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetFirmwareTest extends HeadsetSteps {

    /**
     * The detail page asks the server for the headset's next firmware; the upgrade page shows it, and its
     * button downloads the image and sends it block by block until the headset runs the new version.
     */
    @Test
    public void firmwareUpdateOffered() throws Exception {
        Activity settings = pair(start());
        // The headset's version (5100) is asked once per app run, by the first detail page that has no update info.
        waitFor(() -> HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.getValue() != null);
        idle();

        settings.findViewById(R.id.cl_headphone_upgrade).performClick();
        Activity upgrade = next(settings);

        assertEquals("1.3.0", text(upgrade, R.id.tvValue));
        assertTrue(upgrade.findViewById(R.id.btn_updata).isClickable());

        AppHost.bindDownloader();
        upgrade.findViewById(R.id.btn_updata).performClick();
        waitTicking(() -> "100%".equals(text(upgrade, R.id.tvProgress)));
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.ll_progress).getVisibility());
        // The headset checks the image, runs it and reports its version: the server then offers nothing newer.
        waitFor(() -> !HeadSetOtaUtil.getInstance().headSetUpdateInfoResult.getValue().hasNewVersion);
        assertEquals("1.3.0", headset.firmware());
        // Opened again, the upgrade page shows the version the headset now runs as the latest.
        settings.findViewById(R.id.cl_headphone_upgrade).performClick();
        Activity again = next(settings);
        assertEquals(settings.getString(R.string.device_dangqianyishizuixinbanben), text(again, R.id.tvTip));
        assertEquals("1.3.0", text(again, R.id.tvValue));
    }

    /** A headset already on the latest firmware: the upgrade page's greyed button takes no tap. */
    @Test
    public void latestFirmwareButtonGreyed() {
        HeadSetUpdateInfo latest = new HeadSetUpdateInfo();
        latest.setCurrentVersion("1.3.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadPhoneUpDataUIActivity.class)
                .putExtra("headset_device_info", new HeadSetDeviceInfo()).putExtra("headset_device_ota_info", latest);
        Activity upgrade = open(Robolectric.buildActivity(HeadPhoneUpDataUIActivity.class, intent));

        assertEquals("1.3.0", text(upgrade, R.id.tvValue));
        assertFalse(upgrade.findViewById(R.id.btn_updata).isClickable());
    }
}
