package com.tormeria.da.view.health.healthWarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormeria.da.Backend;
import com.tormeria.da.StandIn;
import com.tormeria.commonui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthWarningServiceUnOpenActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** "Experience" opens the service on the server and goes on to the family contact; Back leaves. */
    @Test
    public void experienceOpensServiceAndBackLeaves() throws Exception {
        StandIn.login();
        HealthWarningServiceUnOpenActivity screen =
                Robolectric.buildActivity(HealthWarningServiceUnOpenActivity.class).setup().get();

        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops what the login opened
        }
        screen.getMBinding().tvExperience.performClick();
        Intent[] next = {null};
        Backend.await("screen", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FamilyContactInformationActivity.class.getName(), next[0].getComponent().getClassName());

        screen.getMBinding().mTopBar.findViewById(R.id.backImg).performClick();
        assertTrue(screen.isFinishing());
    }
}
