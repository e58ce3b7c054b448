package com.tormeria.da.newframe.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.common.storage.UserDao;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.R;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.newframe.module.event.BleResultEvent;
import com.tormeria.da.newframe.module.main.dialog.HeadSetConnectFailDialog;
import com.tormeria.da.newframe.module.main.fragment.HeadSetMineFragment;
import com.tormeria.da.newframe.module.main.utils.AnalysisUtils;
import com.tormeria.da.newframe.module.main.utils.HeadPhoneModuleUtils;
import com.tormeria.da.course.activity.CourseListActivity;
import com.tormeria.da.course.activity.CourseTrainListActivity;
import com.tormeria.da.course.activity.TrainPlanActivity;
import com.tormeria.da.course.fragment.TrainingPlanFragment;
import com.tormeria.da.over.JuBaoActivity;
import com.tormeria.da.service.AMapLocationService;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.sport.ClimbingFragment;
import com.tormeria.da.view.sport.CourseMainFragment;
import com.tormeria.da.view.sport.TabSportFragment;
import com.tormeria.da.view.user.user.SafeActivity;
import com.tormeria.da.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

/**
 * The earphone jobs from the app's start in headset mode, through the app's own screens, with the
 * stand-in server and a stand-in headset behind Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadsetJobsTest extends HeadsetSteps {

    /** The shell opens from the start and its home tab lists the headsets the server has on record. */
    @Test
    public void shellListsMyHeadsets() throws Exception {
        call(post("/base/headset/auth/activate", "bluetoothName", "Buds One", "mac", "AA:BB:CC:DD:EE:01", "sn", "SN0099"));

        Activity shell = start();

        assertTrue(shell instanceof HeadsetActivity);
        RecyclerView list = shell.findViewById(R.id.rc_headset);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals("Buds One", name.getText().toString());
    }

    /** While the home list reloads, the next frame drops the old rows, so a tap meets no emptied row;
     * the reply lists the headset again. */
    @Test
    public void homeListReloads() throws Exception {
        RecyclerView list = homeListOfOne();

        EventBus.getDefault().post(new BleResultEvent("通知更新连接记录列表"));
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) list.getChildAt(i).findViewById(R.id.ll_ble_item).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** A pairing failure that arrives as its screen closes shows no dialog on the closing screen. */
    @Test
    public void connectFailOnClosingScreen() throws Exception {
        Activity shell = start();
        shell.finish();

        HeadSetConnectFailDialog fail = new HeadSetConnectFailDialog(shell, shell, MAC);
        fail.showDialog();

        assertFalse(fail.isShowing());
    }

    /** Add device opens the search page, which finds the stand-in by its model name and binds it. */
    @Test
    public void pairNewHeadset() throws Exception {
        Activity settings = pair(start());

        assertTrue(settings instanceof HeadSetSettingActivity);
        JsonObject record = call(new Request.Builder().url(server.url() + "/base/headset/auth/device/record")
                .header("token", token).build());
        assertTrue(record.toString().contains(MAC));
        assertTrue(headset.received().contains("55aa41421200"));
    }

    /** The detail page shows the battery levels the headset reports on connecting. */
    @Test
    public void detailShowsBattery() throws Exception {
        headset.setBattery(90, 85, 70);

        Activity settings = pair(start());

        waitFor(() -> text(settings, R.id.tv_left_battery).startsWith("90"));
        assertTrue(text(settings, R.id.tv_right_battery).startsWith("85"));
        assertTrue(text(settings, R.id.tv_box_battery).startsWith("70"));
    }

    /** Noise mode, EQ and auto-off time chosen on their pages reach the headset when the page is left. */
    @Test
    public void settingsReachTheHeadset() throws Exception {
        Activity settings = pair(start());

        Activity noise = openFunction(settings, R.string.headphone_noise_reduction_mode);
        ((RadioButton) noise.findViewById(R.id.rb_transparency_mode)).setChecked(true);
        noise.onBackPressed();
        waitFor(() -> headset.noiseMode() == 2);

        Activity eq = openFunction(settings, R.string.headphone_eq_mode);
        RadioGroup eqModes = (RadioGroup) ((RadioButton) findByText(eq.getWindow().getDecorView(),
                HeadPhoneModuleUtils.getInstance().getEQtModeContent("3"))).getParent();
        ((RadioButton) eqModes.getChildAt(3)).setChecked(true);
        eq.onBackPressed();
        waitFor(() -> headset.eq() == 3);

        Activity off = openFunction(settings, R.string.headphone_sleep_mode);
        ((RadioButton) findByText(off.getWindow().getDecorView(),
                HeadPhoneModuleUtils.getInstance().getShowDownTimeSetModeContent("30"))).setChecked(true);
        off.onBackPressed();
        waitFor(() -> headset.offTime() == 30);
    }

    /** Tapping the detail page's title renames the headset. */
    @Test
    public void renameHeadset() throws Exception {
        Activity settings = pair(start());

        ((MyTitleBar) settings.findViewById(R.id.mTopBar)).getTvTitle().performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("My Buds");
        dialog.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> "My Buds".equals(headset.name()));
    }

    /** The find page shows the phone's last place, its call button makes the headset ring, and once the
     * headset is lost the page still shows that time and place. */
    @Test
    public void findHeadsetRings() throws Exception {
        Activity settings = pair(start());
        // The phone's first fix reaches the app's location service, which keeps it for the find page.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        fix.setAddress("Harbour Road 1");
        AMapLocationService.getInstance().onLocationChanged(fix);

        Activity find = openFunction(settings, R.string.headphone_find_headphones);
        find.findViewById(R.id.cl_call_device).performClick();

        waitFor(() -> headset.ringing());
        assertEquals("Harbour Road 1", text(find, R.id.tv_address));
        // On losing the headset the app keeps this place on the server, under the headset's serial number.
        headset.switchOff();
        waitFor(() -> record().contains("Harbour Road 1"));

        // Turning the phone builds the find page afresh, now with the headset off.
        Activity lost = screens.get(screens.size() - 1).recreate().get();
        waitFor(() -> "Harbour Road 1".equals(text(lost, R.id.tv_address)));
        assertEquals("1" + lost.getString(R.string.ke_21_8_20_1), text(lost, R.id.tvTime));
    }

    /** On a fresh start, before the phone has a place, the find page opens with the headset and no time. */
    @Test
    public void findPageOnAFreshStart() throws Exception {
        Activity find = openFunction(pair(start()), R.string.headphone_find_headphones);
        assertEquals("Buds One", text(find, R.id.tv_device_xh));
        assertEquals("--", text(find, R.id.tvTime));
    }

    /** The home menu's second item switches the app to watch mode and opens the watch home. */
    @Test
    public void switchToWatchMode() throws Exception {
        Activity shell = start();

        shell.findViewById(R.id.ivHomeMore).performClick();
        idle();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        layout(menu);
        menu.getChildAt(1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        assertFalse(AppConfigManager.isHeadset());
        assertEquals(MainActivity.class.getName(), nextIntent(shell).getComponent().getClassName());
    }

    /** A headset on record but not connected: tapping its row and confirming connects it again. */
    @Test
    public void reconnectFromHomeList() throws Exception {
        RecyclerView list = homeListOfOne();

        list.getChildAt(0).findViewById(R.id.ll_ble_item).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> DeviceManager.getInstance().isConnected(MAC) && headset.received().contains("55aa41425900"));
    }

    /** The delete icon of a disconnected row unbinds it on the server and the list empties. */
    @Test
    public void unbindFromHomeList() throws Exception {
        RecyclerView list = homeListOfOne();

        list.getChildAt(0).findViewById(R.id.ivDel).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(record().contains(MAC));
    }

    /** A gesture changed on its page is set on the headset, and the gesture page shows it re-read. */
    @Test
    public void changeGesture() throws Exception {
        Activity settings = pair(start());
        settings.findViewById(R.id.tv_btn_custom).performClick();
        Activity gestures = next(settings);
        AnalysisUtils.intEffect();
        waitFor(() -> text(gestures, R.id.tv_right_long_press).equals(AnalysisUtils.getValue(5)));

        gestures.findViewById(R.id.cl_short_press).performClick();
        Activity item = next(gestures);
        ((RadioButton) item.findViewById(R.id.rb_11)).setChecked(true);
        item.onBackPressed();

        waitFor(() -> text(gestures, R.id.tv_left_short_press).equals(AnalysisUtils.getValue(11)));
    }

    /** The prompt language chosen on its page is set on the headset, and More settings shows it re-read. */
    @Test
    public void promptLanguage() throws Exception {
        Activity more = moreSettings(pair(start()));
        waitFor(() -> text(more, R.id.tv_language).equals(more.getString(R.string.headphone_chinese_language)));

        more.findViewById(R.id.cl_2).performClick();
        Activity language = next(more);
        ((RadioButton) language.findViewById(R.id.rb_en)).setChecked(true);
        language.onBackPressed();

        waitFor(() -> text(more, R.id.tv_language).equals(more.getString(R.string.headphone_english_language)));
    }

    /** Leaving the language page without a choice sends the language back unchanged (two hex digits). */
    @Test
    public void languageKeptWhenLeftUnchanged() throws Exception {
        Activity more = moreSettings(pair(start()));
        more.findViewById(R.id.cl_2).performClick();
        Activity language = next(more);
        waitFor(() -> ((RadioButton) language.findViewById(R.id.rb_zh)).isChecked());
        language.onBackPressed();

        waitFor(() -> headset.received().contains("55aa4142450000"));
    }

    /** Factory reset, after confirming, resets the headset and says so. */
    @Test
    public void factoryReset() throws Exception {
        Activity more = moreSettings(pair(start()));

        more.findViewById(R.id.cl_5).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();

        waitFor(() -> "恢复出厂设置成功".equals(Backend.lastToast()));
        assertTrue(headset.received().contains("55aa41424100"));
    }

    /** The in-ear state the headset reported while connecting is shown, not sent back; a tap on the switch is sent. */
    @Test
    public void inEarSwitch() throws Exception {
        Activity settings = pair(start());

        CompoundButton inEar = settings.findViewById(R.id.switch_in_ear);
        assertTrue(inEar.isChecked());
        assertFalse(headset.received().toString().contains("55aa414243"));
        inEar.performClick();
        waitFor(() -> headset.received().contains("55aa4142430000"));
    }

    /** The Mine tab shows the signed-in user and opens the user settings, whose account row opens account safety. */
    @Test
    public void mineTabAndUserSettings() throws Exception {
        Activity shell = start();
        tabs(shell).getTabAt(3).select();
        idle();
        layout(shell.getWindow().getDecorView());
        idle();

        // The sport tab's course rows carry a tvName too, so the name is read from the Mine page itself.
        View mine = fragment(shell, HeadSetMineFragment.class).requireView();
        assertEquals(UserDao.getUser().getNickname(), ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        shell.findViewById(R.id.ll_setting).performClick();
        Activity settings = next(shell);
        settings.findViewById(R.id.ll_safe).performClick();
        assertEquals(SafeActivity.class.getName(), nextIntent(settings).getComponent().getClassName());
    }

    /** Discover opens report content; the sport tab opens all courses, a course and the plan, and holds the course, run, walk, ride and climb pages. */
    @Test
    public void discoverAndSportTabs() throws Exception {
        Activity shell = start();
        assertEquals(4, tabs(shell).getTabCount());
        tabs(shell).getTabAt(2).select();
        idle();
        shell.findViewById(R.id.iv_ju_bao).performClick();
        assertEquals(JuBaoActivity.class.getName(), nextIntent(shell).getComponent().getClassName());

        tabs(shell).getTabAt(1).select();
        idle();
        CourseMainFragment courses = fragment(shell, CourseMainFragment.class);
        courses.getMBinding().clAllCourse.performClick();
        assertEquals(CourseListActivity.class.getName(), nextIntent(shell).getComponent().getClassName());
        RecyclerView cards = courses.getMBinding().rvCourse;
        waitFor(() -> cards.getAdapter().getItemCount() > 1);
        layout(cards);
        assertEquals(0, cards.getAdapter().getItemViewType(0)); // a section's title, not a course card
        cards.getChildAt(1).performClick();
        assertEquals(CourseTrainListActivity.class.getName(), nextIntent(shell).getComponent().getClassName());
        ((TrainingPlanFragment) courses.getChildFragmentManager().findFragmentById(R.id.frame)).getMBinding().clNoPlan.performClick();
        assertEquals(TrainPlanActivity.class.getName(), nextIntent(shell).getComponent().getClassName());
        TabSportFragment sport = fragment(shell, TabSportFragment.class);
        assertEquals(5, sport.getMBinding().tabLayout.getTabCount());
        sport.getMBinding().tabLayout.getTabAt(4).select();
        idle();
        assertTrue(fragment(shell, ClimbingFragment.class).isResumed());
    }

    /** The shell's own tab bar (the sport page has a TabLayout too). */
    private static TabLayout tabs(Activity shell) {
        ViewGroup frame = (ViewGroup) shell.findViewById(R.id.viewPage).getParent();
        for (int i = 0; ; i++) {
            if (frame.getChildAt(i) instanceof TabLayout) return (TabLayout) frame.getChildAt(i);
        }
    }

    private static <T extends Fragment> T fragment(Activity shell, Class<T> type) {
        for (Fragment f : ((FragmentActivity) shell).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** One headset on record, its row laid out on the headset home list. */
    private RecyclerView homeListOfOne() throws Exception {
        call(post("/base/headset/auth/activate", "bluetoothName", "Buds One", "mac", MAC, "sn", "SN0001"));
        RecyclerView list = start().findViewById(R.id.rc_headset);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        return list;
    }
}
