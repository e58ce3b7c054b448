package com.tormeria.da.view.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.dafit.device.WatchDetailActivity;
import com.tormeria.da.dao.DeviceSettingDao;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.entity.other.ClockModel;
import com.tormeria.da.model.entity.other.ContactModel;
import com.tormeria.da.model.entity.sql.Device.DeviceSettingModel;
import com.tormeria.da.model.event.LocationEvent;
import com.tormeria.da.util.SetContactUtil;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.adapter.ContactAdapter;
import com.tormeria.da.view.user.device.ContactActivity;
import com.tormeria.da.view.user.device.DeviceMessageActivity;
import com.tormeria.da.view.user.device.WeatherActivity;
import com.tormeria.da.view.user.device.clock.ClockActivity;
import com.tormeria.da.view.user.device.clock.ClockDetailActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The watch's settings screens against the stand-in watch: settings, alarms, notices, contacts, reminders, weather. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceService service;
    private StandInWatch watch;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        service = WatchPhone.start();
        Backend.signedIn();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        WatchPhone.stop(service);
    }

    /** A watch whose catalog entry lists no supports, connected and bound: every row shows. */
    private void connect(String mac) throws Exception {
        watch = StandInWatch.start(mac, "NWatch 7");
        assertEquals("bound", WatchPhone.bind(watch));
    }

    private DeviceSettingModel stored() {
        return DeviceSettingDao.getDeviceSettingModel(watch.mac());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the device tab opens for "other settings" (no extras). */
    private DeviceOtherSettingActivity settings() {
        return open(DeviceOtherSettingActivity.class, new Intent(app, DeviceOtherSettingActivity.class));
    }

    /** A row of the settings screen, shown for this watch, opens its screen. */
    private <T extends Activity> T fromSettings(int rowId, Class<T> type) {
        DeviceOtherSettingActivity screen = settings();
        View row = screen.findViewById(rowId);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private Intent withMac(Class<?> type) {
        return new Intent(app, type).putExtra("mac", watch.mac());
    }

    /** The row of a list whose text view id shows text (the list laid out first). */
    private static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Wrist raise, hourly measuring, 12 h, find the watch and factory reset reach the watch and the store. */
    @Test
    public void settingsScreenSetsTheWatch() throws Exception {
        connect("C0:00:00:00:0A:01");
        assertTrue(WatchPhone.waitFor(() -> watch.raiseToWake() && watch.alarm(7) != null, 3000));
        DeviceOtherSettingActivity screen = settings();

        screen.findViewById(R.id.brighten_screen_switch).performClick();
        screen.findViewById(R.id.mSwitchMeasure).performClick();
        screen.findViewById(R.id.re_time_12h).performClick();
        AlertDialog format = (AlertDialog) ShadowDialog.getLatestDialog();
        format.getListView().performItemClick(null, 0, 0);
        format.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.re_find_watch).performClick();

        assertTrue(WatchPhone.waitFor(() -> !watch.raiseToWake() && watch.hourlyMeasuring() && watch.twelveHour()
                && watch.rings() == 1, 3000));
        assertEquals(0, stored().getLightScreenControl());
        assertTrue(stored().isHourMeasuringControl());
        assertEquals(1, stored().getIs12H());
        assertEquals(screen.getString(R.string.half_all_h), ((TextView) screen.findViewById(R.id.tv_time_content)).getText().toString());

        screen.findViewById(R.id.re_factory_settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.steps() == 0 && watch.alarm(0) == null, 3000));
    }

    /** An alarm added from the list reaches its slot; editing it later keeps the remind flag the switch shows. */
    @Test
    public void alarmsAreSetAndKeepTheirRemindFlag() throws Exception {
        connect("C0:00:00:00:0A:02");
        ClockActivity clock = fromSettings(R.id.re_alarm_clock, ClockActivity.class);
        View add = clock.findViewById(R.id.layoutMenuImg);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        ShadowActivity.IntentForResult adding = shadowOf(clock).getNextStartedActivityForResult();
        ClockDetailActivity detail = open(ClockDetailActivity.class, adding.intent);
        ((WheelView) detail.findViewById(R.id.mWheelViewHour)).setCurrentItem(7);
        ((WheelView) detail.findViewById(R.id.mWheelViewMin)).setCurrentItem(30);
        detail.findViewById(R.id.mCheckBox1).performClick(); // Monday
        detail.findViewById(R.id.mSwitch3).performClick();
        detail.findViewById(R.id.ll_save).performClick();
        shadowOf(clock).receiveResult(adding.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        assertTrue(WatchPhone.waitFor(() -> watch.alarm(0) != null && watch.alarm(0)[1] == 7, 3000));
        assertArrayEquals(new int[]{1, 7, 30, 0x01, 1}, watch.alarm(0));
        assertTrue(stored().getClockJson().contains("\"remindFlags\":1"));

        // The same alarm opened from its row: only the minute changes, the remind switch is left alone.
        RecyclerView list = clock.findViewById(R.id.mRecyclerView);
        row(list, R.id.tvTime, "07:30").findViewById(R.id.ll_main).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(clock).getNextStartedActivityForResult();
        detail = open(ClockDetailActivity.class, editing.intent);
        ((WheelView) detail.findViewById(R.id.mWheelViewMin)).setCurrentItem(45);
        detail.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blue).performClick();
        shadowOf(clock).receiveResult(editing.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        assertTrue(WatchPhone.waitFor(() -> watch.alarm(0)[2] == 45, 3000));
        assertArrayEquals(new int[]{1, 7, 45, 0x01, 1}, watch.alarm(0));
        assertEquals(1, list.getAdapter().getItemCount());

        // Its switch in the list turns it off on the watch.
        row(list, R.id.tvTime, "07:45").findViewById(R.id.mSwitch).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.alarm(0)[0] == 0, 3000));
        assertTrue(stored().getClockJson().contains("\"open\":false"));
    }

    /** The SMS row (permission held) and an app's row switch their notices on the watch, on and off, and are stored. */
    @Test
    public void smsAndAppNoticesReachTheWatch() throws Exception {
        connect("C0:00:00:00:0A:03");
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.tormeria.da.service.MyNotificationListenerService");
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        whatsApp.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);

        DeviceMessageActivity screen = fromSettings(R.id.re_notification, DeviceMessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertTrue(WatchPhone.waitFor(() -> list.getAdapter().getItemCount() == 3, 3000)); // calls, SMS, WhatsApp
        String sms = screen.getString(R.string.tip_21_0201_02);
        row(list, R.id.tvName, sms).findViewById(R.id.mSwitch).performClick();
        row(list, R.id.tvName, "WhatsApp").findViewById(R.id.mSwitch).performClick();

        assertTrue(WatchPhone.waitFor(() -> watch.notices().contains(2) && watch.notices().contains(5), 3000));
        assertTrue(stored().isNoticeControl());
        assertTrue(stored().isSupportNot("Messages"));

        row(list, R.id.tvName, sms).findViewById(R.id.mSwitch).performClick();
        assertTrue(WatchPhone.waitFor(() -> !watch.notices().contains(2), 3000));
        assertFalse(stored().isSupportNot("Messages"));
        assertTrue(watch.notices().contains(5));

        // Calls without the call permissions: the dialog's cancel puts the row back and nothing is sent.
        View calls = row(list, R.id.tvName, screen.getString(R.string.tip_21_0201_01));
        calls.findViewById(R.id.mSwitch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRed).performClick();
        WatchPhone.waitFor(() -> false, 500);
        assertFalse(((android.widget.CompoundButton) row(list, R.id.tvName, screen.getString(R.string.tip_21_0201_01))
                .findViewById(R.id.mSwitch)).isChecked());
        assertFalse(watch.notices().contains(1));
    }

    /** Picked contacts fill the watch up to eight (a number held already is refused), the add button goes, and SOS moves where tapped. */
    @Test
    public void contactsUpToEightWithSos() throws Exception {
        connect("C0:00:00:00:0A:04");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(People.class, ContactsContract.AUTHORITY);
        List<ContactModel> six = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            six.add(new ContactModel("Friend " + i, "55501" + i));
        }
        six.get(0).setSos(true);
        DeviceSettingModel model = stored();
        model.setContactJson(new Gson().toJson(six));
        DeviceSettingDao.save(model);

        ContactActivity screen = fromSettings(R.id.re_frequent_contacts, ContactActivity.class);
        View add = screen.findViewById(R.id.layoutMenuImg);
        for (String person : new String[]{"Grace", "Grace", "Hank"}) {
            add.performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://" + ContactsContract.AUTHORITY + "/data/" + person)));
            assertTrue(WatchPhone.waitFor(() -> watch.contacts().contains(person + " 555" + person.length())
                    && !SetContactUtil.getInstance().isStart(), 5000));
            if (person.equals("Hank")) continue;
            assertEquals(7, watch.contacts().size());
        }
        assertEquals(screen.getString(R.string.contact_is_added), Backend.lastToast());
        assertEquals(8, watch.contacts().size());
        assertEquals("Friend 1 555011", watch.contacts().get(0));
        assertEquals(0, watch.sos());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.menuImg).getVisibility());

        row(screen.findViewById(R.id.mRecyclerView), R.id.tvName, "Hank").findViewById(R.id.iv_sos).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.sos() == 7, 5000));
        assertTrue(stored().getContactJson().contains("{\"name\":\"Hank\",\"phone\":\"5554\",\"sos\":true}"));
    }

    /** A contact swiped away leaves the store and the watch, and SOS passes to the first one left. */
    @Test
    public void swipedContactLeavesTheWatch() throws Exception {
        connect("C0:00:00:00:0A:0A");
        List<ContactModel> two = new ArrayList<>();
        two.add(new ContactModel("Ann", "555001"));
        two.add(new ContactModel("Bob", "555002"));
        two.get(0).setSos(true);
        DeviceSettingModel model = stored();
        model.setContactJson(new Gson().toJson(two));
        DeviceSettingDao.save(model);

        ContactActivity screen = open(ContactActivity.class, withMac(ContactActivity.class));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        ((ContactAdapter) list.getAdapter()).getDraggableModule().onItemSwiped(list.getChildViewHolder(row(list, R.id.tvName, "Ann")));

        assertTrue(WatchPhone.waitFor(() -> watch.contacts().equals(List.of("Bob 555002"))
                && !SetContactUtil.getInstance().isStart(), 5000));
        assertEquals(0, watch.sos());
        assertEquals("[{\"name\":\"Bob\",\"phone\":\"555002\",\"sos\":true}]", stored().getContactJson());
    }

    /** The health reminders row opens the reminders; their switches are stored and sent as the watch's switch bits. */
    @Test
    public void healthRemindersSwitchOnTheWatch() throws Exception {
        connect("C0:00:00:00:0A:05");
        HealthReminderActivity reminders = fromSettings(R.id.re_health_reminder, HealthReminderActivity.class);
        assertTrue(WatchPhone.waitFor(() -> watch.reminders() == 0b00000011, 3000)); // drink and sedentary, as stored

        reminders.findViewById(R.id.mSwitchSit).performClick();
        reminders.findViewById(R.id.mSwitchHr).performClick();

        assertTrue(WatchPhone.waitFor(() -> watch.reminders() == 0b00000110, 3000));
        assertEquals(0, stored().getSedentarinessWarnControl());
        assertEquals(1, stored().getHrWarnControl());
    }

    /** A one-off reminder set to a time already past today stays on when the reminders open again: the watch rings it tomorrow. */
    @Test
    public void oneOffReminderForAnEarlierTimeStaysOn() throws Exception {
        connect("C0:00:00:00:0A:08");
        HealthReminderActivity reminders = fromSettings(R.id.re_health_reminder, HealthReminderActivity.class);
        reminders.findViewById(R.id.ll_sportRepeat).performClick();
        Dialog repeat = ShadowDialog.getLatestDialog();
        repeat.findViewById(R.id.mCheckBoxNone).performClick();
        repeat.findViewById(R.id.tv_ok).performClick();
        reminders.findViewById(R.id.ll_intervalSport).performClick();
        // The time picker: a bar (cancel, confirm) over the hour and minute wheels; 00:00 has passed today.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(0);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        reminders.findViewById(R.id.mSwitchSport).performClick();
        assertEquals(1, stored().getSportWarnControl());

        HealthReminderActivity again = fromSettings(R.id.re_health_reminder, HealthReminderActivity.class);
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.mSwitchSport)).isChecked());
        assertEquals(1, stored().getSportWarnControl());
    }

    /** Deleting an alarm leaves the others as they were, though the list's rows now show other alarms. */
    @Test
    public void deletingAnAlarmKeepsTheOthersSwitches() throws Exception {
        connect("C0:00:00:00:0A:09");
        DeviceSettingModel setting = stored();
        setting.setClockJson(new Gson().toJson(new ClockModel[]{new ClockModel(true, 7, 0, "", "10000000", 0),
                new ClockModel(false, 8, 0, "", "10000000", 0), new ClockModel(true, 9, 0, "", "10000000", 0)}));
        DeviceSettingDao.save(setting);
        ClockActivity clock = open(ClockActivity.class, withMac(ClockActivity.class));
        RecyclerView list = clock.findViewById(R.id.mRecyclerView);
        row(list, R.id.tvTime, "07:00").findViewById(R.id.ll_main).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(clock).getNextStartedActivityForResult();
        ClockDetailActivity detail = open(ClockDetailActivity.class, editing.intent);
        detail.findViewById(R.id.ll_del).performClick();
        shadowOf(clock).receiveResult(editing.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());

        row(list, R.id.tvTime, "08:00"); // laid out again
        ClockModel[] kept = new Gson().fromJson(stored().getClockJson(), ClockModel[].class);
        assertEquals(2, kept.length);
        assertFalse(kept[0].isOpen());
        assertTrue(kept[1].isOpen());
    }

    /** Switching weather on in the settings has the main screen locate the phone and send the weather there. */
    @Test
    public void weatherReachesTheWatch() throws Exception {
        connect("C0:00:00:00:0A:06");
        main = Robolectric.buildActivity(MainActivity.class).setup();

        DeviceOtherSettingActivity screen = settings();
        View weather = screen.findViewById(R.id.weather_info_switch);
        weather.performClick();
        assertFalse(stored().isWeatherControl());
        weather.performClick();
        // The location SDK's fix for the request the main screen made.
        EventBus.getDefault().post(new LocationEvent(22.3, 114.2, "", 0, 0, System.currentTimeMillis(), "获取天气要用"));

        assertTrue(WatchPhone.waitFor(() -> watch.weatherToday() != null, 5000));
        assertArrayEquals(new int[]{1, 21, 25, 15, 50}, watch.weatherToday());
        assertTrue(stored().isWeatherControl());
    }

    /** The watch screens go back to the main screen when the watch is lost. */
    @Test
    public void screensLeaveWhenTheWatchIsLost() throws Exception {
        connect("C0:00:00:00:0A:07");
        List<Activity> screens = new ArrayList<>();
        screens.add(settings());
        screens.add(open(ClockActivity.class, withMac(ClockActivity.class)));
        screens.add(open(WeatherActivity.class, withMac(WeatherActivity.class)));
        screens.add(open(WatchDetailActivity.class, withMac(WatchDetailActivity.class).putExtra("id", "1")));

        watch.drop();

        assertTrue(WatchPhone.waitFor(() -> screens.stream().allMatch(Activity::isFinishing), 3000));
        for (Activity screen : screens) {
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The phone's contacts: a picked row is named by its last path segment, its number 555 and the name's length. */
    public static class People extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            String name = uri.getLastPathSegment();
            cursor.addRow(new Object[]{"555" + name.length(), name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
