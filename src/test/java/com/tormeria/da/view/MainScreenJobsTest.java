package com.tormeria.da.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.tormeria.common.network.entity.mine.MedalModel;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.common.utils.DateUtils;
import com.tormeria.commonui.MyTitleBar;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.MyDataActivity;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.dao.DeviceSleepDao;
import com.tormeria.da.model.entity.HealthMultiItemEntity;
import com.tormeria.da.model.entity.health.SleepDayModel;
import com.tormeria.da.model.entity.other.ImageModel;
import com.tormeria.da.model.entity.other.ShareChartInfo;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceSleepModel;
import com.tormeria.da.view.app.hold.AutoStartActivity;
import com.tormeria.da.view.app.hold.PowerSavingActivity;
import com.tormeria.da.view.app.share.HonorDetailShareActivity;
import com.tormeria.da.view.app.share.HonorListShareActivity;
import com.tormeria.da.view.app.share.RankingShareActivity;
import com.tormeria.da.view.app.share.ShareChartActivity;
import com.tormeria.da.view.app.share.ShareReportActivity;
import com.tormeria.da.view.app.share.ShareSportActivity;
import com.tormeria.da.view.dialog.WhiteListTipDialog;
import com.tormeria.da.view.health.heart.HeartActivity;
import com.tormeria.da.view.health.weight.WeightActivity;
import com.tormeria.da.view.home.HomePageFragment;
import com.tormeria.da.view.home.card.HealthDataAdapter;
import com.tormeria.da.view.user.user.BecomeVIPActivity;
import com.tormeria.da.view.user.user.SetWeightActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The main screen's update check and deep links, the keep-alive guides, my data, and the share cards. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    private static ActivityController<MainActivity> openMain() throws Exception {
        Backend.logIn();
        return Backend.mainScreen();
    }

    /** An older installed build is offered the store page by the update check; the current one is offered nothing. */
    @Test
    public void updateCheckOffersTheStoreOnlyToAnOlderBuild() throws Exception {
        ActivityController<MainActivity> current = openMain();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(updatePrompt());
        current.pause().stop().destroy();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(100);
        ActivityController<MainActivity> older = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await("update prompt", () -> updatePrompt() != null);
        Dialog prompt = updatePrompt();
        findText(prompt.getWindow().getDecorView(), app.getString(R.string.tip_1111_2)).performClick();
        Intent store = shadowOf(older.get()).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        older.pause().stop().destroy();
    }

    /** A "url" deep link by tab code switches the main screen's pager; a screen code opens that screen. */
    @Test
    public void deepLinksSwitchTabsAndOpenScreens() throws Exception {
        ActivityController<MainActivity> main = openMain();
        ViewPager2 pager = main.get().findViewById(R.id.viewPage);
        main.newIntent(new Intent().putExtra("url", "15"));
        assertEquals(2, pager.getCurrentItem());

        main.newIntent(new Intent().putExtra("url", "23"));
        assertEquals(BecomeVIPActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.newIntent(new Intent().putExtra("url", "99"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop().destroy();
    }

    /** The keep-alive tip opens the guides; on a Xiaomi phone they show its steps and open its own settings pages. */
    @Test
    public void keepAliveGuidesOpenTheMakersSettings() throws Exception {
        ShadowBuild.setBrand("Xiaomi");
        ActivityController<MainActivity> main = openMain();
        WhiteListTipDialog.showWhiteListTipDialog(main.get());
        WhiteListTipDialog tip = WhiteListTipDialog.getInstance();

        tip.findViewById(R.id.ll_tip1).performClick();
        AutoStartActivity autoStart = Robolectric.buildActivity(AutoStartActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals(5, ((RecyclerView) autoStart.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        autoStart.findViewById(R.id.btn_go).performClick();
        assertEquals("com.miui.securitycenter", shadowOf(autoStart).getNextStartedActivity().getComponent().getPackageName());

        tip.findViewById(R.id.ll_tip2).performClick();
        PowerSavingActivity power = Robolectric.buildActivity(PowerSavingActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        power.findViewById(R.id.btn_go).performClick();
        assertEquals("com.miui.powerkeeper", shadowOf(power).getNextStartedActivity().getComponent().getPackageName());
        WhiteListTipDialog.dismissDialog();
        main.pause().stop().destroy();
    }

    /** Tab 5 lays out all eleven My data cards (weight from sign-in) in its scroll view; a tap on the heart card opens it. */
    @Test
    public void myDataCardsShowAndOpen() throws Exception {
        ActivityController<MainActivity> main = openMain();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(5).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = ((HomePageFragment) main.get().getSupportFragmentManager().findFragmentByTag("f5")).getMBinding().rvData;
        Backend.await("cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, cards.getChildCount());
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(HeartActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();
    }

    /** Last night's sleep in the watch store fills tab 5's sleep card. */
    @Test
    public void sleepCardShowsLastNight() throws Exception {
        Backend.signedIn();
        com.tormeria.da.AppHost.bindDeviceService();
        DeviceSleepDao.saveCommonData(new DeviceSleepModel("C1:22:33:44:55:66", DateUtils.getDayStartTime() * 1000 - 3600000L, 1, 420));
        ActivityController<MainActivity> main = Backend.mainScreen();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(5).select();
        RecyclerView cards = ((HomePageFragment) main.get().getSupportFragmentManager().findFragmentByTag("f5")).getMBinding().rvData;
        Backend.await("cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        SleepDayModel sleep = null;
        for (HealthMultiItemEntity card : ((HealthDataAdapter) cards.getAdapter()).getData()) {
            if (card.getEntity() instanceof SleepDayModel) sleep = (SleepDayModel) card.getEntity();
        }
        assertEquals(420, sleep.getDuration());
        main.pause().stop().destroy();
    }

    /** A new account with no weight yet (as registration leaves it) still has tab 5's weight card, empty; a tap opens the weight page. */
    @Test
    public void emptyWeightCardOpensTheWeightPage() throws Exception {
        Backend.signedIn();
        com.tormeria.da.AppHost.bindDeviceService();
        ActivityController<MainActivity> main = Backend.mainScreen();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(5).select();
        RecyclerView cards = ((HomePageFragment) main.get().getSupportFragmentManager().findFragmentByTag("f5")).getMBinding().rvData;
        Backend.await("cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 11);
        cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        cards.layout(0, 0, cards.getMeasuredWidth(), cards.getMeasuredHeight());
        android.view.View card = findText(cards, main.get().getString(R.string.home_tizhong));
        while (card.getParent() != cards) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        assertEquals(WeightActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();
    }

    /** After sign-in through the login screen, tab 5's weight card shows the weight the server holds, then one entered on its weight page. */
    @Test
    public void signInBringsTheServersWeightToTab5() throws Exception {
        String phone = Backend.newPhone();
        UserModel user = Backend.register(phone, "secret12");
        Backend.call("POST", "/health/healthStatistics/save/auth/setWeightDayData", "[{\"dayNo\":"
                + DateUtils.toString(System.currentTimeMillis(), "yyyyMMdd") + ",\"weight\":71.5}]", user.getToken());
        Backend.logIn(phone, "secret12");
        ActivityController<MainActivity> main = Backend.mainScreen();
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(5).select();
        RecyclerView cards = ((HomePageFragment) main.get().getSupportFragmentManager().findFragmentByTag("f5")).getMBinding().rvData;
        java.util.function.Predicate<String> shown = text -> {
            cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)); // as its scroll view does
            cards.layout(0, 0, cards.getMeasuredWidth(), cards.getMeasuredHeight());
            return findText(cards, text) != null;
        };
        Backend.await("server's weight", () -> shown.test("71.5"));
        android.view.View card = findText(cards, "71.5");
        while (card.getParent() != cards) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        weight.getMBinding().btnSave.performClick();
        Intent ask = shadowOf(weight).getNextStartedActivityForResult().intent;
        SetWeightActivity picker = Robolectric.buildActivity(SetWeightActivity.class, ask).setup().get();
        WheelView kg = picker.getMBinding().mWheelView1;
        kg.setCurrentItem(73); // 74 kg, let go as a finger does
        long t = SystemClock.uptimeMillis();
        kg.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        kg.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        picker.getMBinding().btnNext.performClick();
        shadowOf(weight).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Backend.await("entered weight", () -> shown.test("74.0"));
        main.pause().stop().destroy();
    }

    /** My data shows today's heart rate from the watch store and the profile's weight; what is missing shows "--". */
    @Test
    public void myDataShowsTodaysReadings() throws Exception {
        Backend.logIn();
        DeviceOtherDataDao.save(new DeviceOtherDataModel("心率", 77, System.currentTimeMillis(), "单次数据"));
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();

        assertEquals("77" + data.getString(R.string.qinyou_cifenzhong), text(data, R.id.tv_heart_rate_num));
        assertEquals("--", text(data, R.id.tv_blood_pressure_num));
        assertEquals("--", text(data, R.id.tv_sleep_num));
    }

    /** Each share card (chart, report, ranking, honours, sport) hands its picture to the system share sheet. */
    @Test
    public void shareCardsOpenTheShareSheet() throws Exception {
        Backend.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        ImageModel picture = new ImageModel(picture(), 200, 300);

        ShareChartInfo chart = new ShareChartInfo();
        chart.setBgTop(R.mipmap.share_hr_top);
        chart.setBgBottom(R.mipmap.share_hr_bottom);
        chart.setTitle("Heart rate");
        chart.setValues(new String[]{"72", "bpm"});
        chart.setChartPath(picture.getPath());
        chart.setMenuImages(new int[0]);
        chart.setMenus(new String[0]);
        MedalModel.MedalListBean medal = new MedalModel.MedalListBean();
        medal.setMedalImage(picture.getPath());
        ArrayList<MedalModel.MedalListBean> medals = new ArrayList<>();
        medals.add(medal);

        share(new Intent(app, ShareChartActivity.class).putExtra("shareChartInfo", chart), R.id.mTopBar, R.id.ivQr);
        share(new Intent(app, ShareReportActivity.class).putExtra("contentImage", picture), R.id.mTopBar, R.id.ivQr);
        RankingShareActivity ranking = share(new Intent(app, RankingShareActivity.class)
                .putExtra("contentImage", picture).putExtra("ranking", 3), R.id.topBar, R.id.iv_qr);
        assertEquals("NO.3", text(ranking, R.id.tv_no));
        share(new Intent(app, HonorDetailShareActivity.class).putExtra("imageUrl", picture.getPath())
                .putExtra("rankingStr", "NO.1").putExtra("gradeNum", 2), R.id.mTopBar, R.id.iv_qr);
        HonorListShareActivity honours = share(new Intent(app, HonorListShareActivity.class).putExtra("list", medals),
                R.id.mTopBar, R.id.ivQr);
        RecyclerView grid = honours.findViewById(R.id.mGridView);
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        assertEquals(1, grid.getChildCount());
        share(new Intent(app, ShareSportActivity.class).putExtra("contentImage", picture), R.id.mTopBar, R.id.ivQr);
    }

    /** Opens the card, waits for its QR code, taps share: the chooser gets the card's picture. */
    private static <T extends Activity> T share(Intent intent, int topBar, int qrCode) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T card = Robolectric.buildActivity(type, intent).setup().get();
        android.widget.ImageView qr = card.findViewById(qrCode);
        Backend.await("QR code", () -> qr.getDrawable() != null);
        ((MyTitleBar) card.findViewById(topBar)).getTvMenu().performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(type.getSimpleName(), Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        return card;
    }

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The showing dialog that carries the server's release note, if any. */
    private static Dialog updatePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), "New version with fixes.") != null) {
                return d;
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static android.view.View findText(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View hit = findText(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
