package com.tormeria.da.dafit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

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

    /** Two users whose picked avatar files share a name each keep their own stored avatar. */
    @Test
    public void sameNamedAvatarsOfTwoUsersStayApart() throws Exception {
        String first = pickAvatar(screen, "first");
        Backend.logIn();
        String second = pickAvatar(Robolectric.buildActivity(PersonCenterActivity.class).setup().get(), "second");
        assertNotEquals(first, second);
    }

    /** Picks a picture named avatar.png from folder as the new avatar; the address the server then holds. */
    private static String pickAvatar(PersonCenterActivity screen, String folder) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder + "/avatar.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores a tap too soon after another
        screen.getMBinding().viewHeadImg.performClick();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Backend.await("avatar saved", () -> !UserDao.getUser().getAvatar().isEmpty());
        return Backend.profile().get("avatar").getAsString();
    }

    private void rename(String nickname) {
        screen.getMBinding().viewNickname.performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("result", nickname));
    }
}
