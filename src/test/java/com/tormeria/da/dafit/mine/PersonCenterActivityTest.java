package com.tormeria.da.dafit.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.contrarywind.view.WheelView;
import com.tormeria.common.storage.UserDao;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.user.user.SetMotionActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    private PersonCenterActivity screen;

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    @Before
    public void open() throws Exception {
        Backend.logIn();
        screen = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
    }

    /** A nickname from the nickname screen is saved on the server, then in the local store, and shown. */
    @Test
    public void nicknameReachesServerAndStore() throws Exception {
        rename("Runner");
        Backend.await("screen", () -> "Runner".equals(UserDao.getUser().getNickname()));
        assertEquals("Runner", Backend.profile().get("nickname").getAsString());
        assertEquals("Runner", screen.getMBinding().tvNickName.getText().toString());
    }

    /** A nickname the server refuses leaves the stored one, and the screen shows it again. */
    @Test
    public void refusedNicknameKeepsTheStoredOne() throws Exception {
        String before = UserDao.getUser().getNickname();
        rename(" ");
        Backend.await("screen", () -> Boolean.FALSE.equals(screen.getMViewModel().getUserAllInfoUpdateResult().getValue()));
        assertEquals(before, UserDao.getUser().getNickname());
        assertEquals(before, Backend.profile().get("nickname").getAsString());
        assertEquals(before, screen.getMBinding().tvNickName.getText().toString());
    }

    /** The step-goal picker opens with the user's goal in its centre row. */
    @Test
    public void goalPickerOpensOnTheUsersGoal() {
        screen.getMBinding().viewAims.performClick();
        SetMotionActivity goal = Robolectric.buildActivity(SetMotionActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        WheelView wheel = goal.findViewById(R.id.mWheelView);
        assertEquals(UserDao.getUser().getGoalNum(), goal.getResources().getIntArray(R.array.motionArr)[wheel.getCurrentItem()]);
    }

    private void rename(String nickname) {
        screen.getMBinding().viewNickname.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("result", nickname));
    }
}
