package com.tormeria.da.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.user.grade.UserGradeActivity;
import com.tormeria.da.view.user.medal.MedalActivity;
import com.tormeria.da.view.user.medal.MedalDetailActivity;
import com.tormeria.da.view.user.rank.RankActivity;
import com.tormeria.da.view.user.user.QrActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The Mine area's own screens: QR card, grade, step ranking, medals, and the two the host starts. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** The QR card shows the user's id and a drawn code for the server's link. */
    @Test
    public void qrCardShowsTheUsersCode() throws Exception {
        UserModel user = Backend.signedIn();
        Activity screen = Robolectric.buildActivity(QrActivity.class).setup().get();
        TextView id = screen.findViewById(R.id.tv_id);
        Backend.await("card", () -> ("ID:" + user.getUid()).contentEquals(id.getText()));
        assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivQr)).getDrawable()).getBitmap());
    }

    /** One sign-in's points (5) are the experience shown against the 50 the next level, Lv2, needs; the level held is dated today. */
    @Test
    public void gradeShowsProgressToTheNextLevel() throws Exception {
        UserModel user = Backend.signedIn();
        Backend.call("POST", "/base/vip/integral/integralSgin", "{\"sginCount\":1}", user.getToken());
        Activity screen = Robolectric.buildActivity(UserGradeActivity.class).setup().get();
        ProgressBar bar = screen.findViewById(R.id.mProgressbar);
        Backend.await("grade", () -> bar.getMax() == 50 && bar.getProgress() == 5);
        assertEquals("Need 45 growth points more to reach level Lv2", ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString());
        RecyclerView levels = screen.findViewById(R.id.mRecyclerView);
        assertEquals(3, levels.getAdapter().getItemCount());
        layOut(levels);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) levels.getChildAt(0).findViewById(R.id.tv_got_time)).getText().toString());
        assertEquals("", ((TextView) levels.getChildAt(1).findViewById(R.id.tv_got_time)).getText().toString());
    }

    /** A like on the leader's entry counts on the server and shows on the entry. */
    @Test
    public void likeOnTheStepRanking() throws Exception {
        UserModel leader = Backend.register("139" + (System.nanoTime() % 100000000), "secret12");
        saveSteps(leader.getUid(), 900000000, leader.getToken());
        UserModel user = Backend.signedIn();
        saveSteps(user.getUid(), 10, user.getToken());

        Activity screen = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        Backend.await("ranking", () -> rows.getAdapter().getItemCount() >= 2);
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.ll_like).performClick();
        Backend.await("liked", () -> "1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_like)).getText()));
        JsonObject first = Backend.call("GET", "/base/ranking/v2/global?page=1", null, user.getToken())
                .getAsJsonObject("data").getAsJsonArray("globalRanking").get(0).getAsJsonObject();
        assertEquals(leader.getUid(), first.get("userId").getAsInt());
        assertEquals(1, first.get("praiseCount").getAsInt());
        assertEquals(1, first.get("isPraise").getAsInt());
    }

    /** Like and share tapped before the ranking has arrived do nothing; the ranking then shows with its header. */
    @Test
    public void likeAndShareBeforeTheRankingArrives() throws Exception {
        UserModel user = Backend.signedIn();
        saveSteps(user.getUid(), 10, user.getToken());
        ActivityController<RankActivity> rank = Robolectric.buildActivity(RankActivity.class).create();
        Activity screen = rank.get();
        screen.findViewById(R.id.ll_like).performClick();
        ((MyTitleBar) screen.findViewById(R.id.topBar)).getTvMenu().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rank.start().resume().visible();
        TextView steps = screen.findViewById(R.id.tv_stepCount);
        Backend.await("ranking", () -> "10".contentEquals(steps.getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_top).getVisibility());
    }

    /**
     * Medals are listed by kind, each with its picture and name; a tap opens the medal's detail, not
     * yet earned for a new user.
     */
    @Test
    public void medalsByKindAndDetail() throws Exception {
        Backend.signedIn();
        Activity screen = Robolectric.buildActivity(MedalActivity.class).setup().get();
        RecyclerView kinds = screen.findViewById(R.id.mRecyclerView);
        Backend.await("medals", () -> kinds.getAdapter().getItemCount() == 3);
        layOut(kinds);
        RecyclerView steps = kinds.getChildAt(0).findViewById(R.id.mGridView);
        layOut(steps);
        assertEquals("10,000 steps", ((TextView) steps.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) steps.getChildAt(0).findViewById(R.id.iv_image)).getDrawable());
        steps.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(MedalDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("10,000 steps", ((MyTitleBar) detail.findViewById(R.id.mTopBar)).getTvTitle().getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_image)).getDrawable());
        assertEquals(detail.getString(R.string.s3_medal_not_obtained),
                ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Started by the host: the data-admin labels and the friends-share download code. */
    @Test
    public void hostStartedScreens() {
        Activity admin = Robolectric.buildActivity(DataAdminActivity.class).setup().get();
        assertEquals(admin.getString(R.string.dataadmin_tongbu), ((TextView) admin.findViewById(R.id.tv_sync)).getText().toString());
        Activity share = Robolectric.buildActivity(FriendsHomeShareActivity.class).setup().get();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivQr)).getDrawable()).getBitmap());
    }

    private static void saveSteps(int uid, int steps, String token) throws Exception {
        Backend.call("POST", "/base/ranking/v2/saveStep", "{\"userId\":" + uid + ",\"dayNo\":"
                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ",\"stepNum\":" + steps + "}", token);
    }

    /** A layout pass as the next frame would make it, so the list's rows exist. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}
