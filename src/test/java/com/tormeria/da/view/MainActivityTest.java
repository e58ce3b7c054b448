package com.tormeria.da.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tormeria.common.storage.model.IntegralTask;
import com.tormeria.common.storage.AppConfigManager;
import com.tormeria.da.R;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.biz.IntegralTaskBiz;
import com.tormeria.da.dafit.device.DeviceDaFitFragment;
import com.tormeria.da.dafit.home.HomeDaFitFragment;
import com.tormeria.da.dafit.mine.MineDaFitFragment;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.event.ChangeFragmentPositionEvent;
import com.tormeria.da.newframe.module.main.activity.HeadsetActivity;
import com.tormeria.da.view.adapter.ApplicationMarketAdapter;
import com.tormeria.da.view.device.ApplicationMarketActivity;
import com.tormeria.da.view.device.home.DeviceHomeFragment;
import com.tormeria.da.view.home.EditHomeCardActivity;
import com.tormeria.da.view.home.HomePageFragment;
import com.tormeria.da.view.health.heart.HeartActivity;
import com.tormeria.da.view.user.IntegrationActivity;
import com.tormeria.da.view.user.ZhMineFragment;
import com.tormeria.da.view.user.user.QrActivity;
import com.tormeria.da.view.user.device.WeatherActivity;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Logged in, the main screen holds its six tabs; a "url" deep link opens its screen. */
    @Test
    public void tabsAndDeepLink() throws Exception {
        Backend.logIn();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        assertTrue(tabs.toString(), tabs.containsAll(List.of(HomeDaFitFragment.class, DeviceDaFitFragment.class,
                MineDaFitFragment.class, DeviceHomeFragment.class, ZhMineFragment.class, HomePageFragment.class)));

        started(main);
        controller.newIntent(new Intent().putExtra("url", "3"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HeartActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /**
     * Codes 19, 20 and 18 and "connect your watch first" land on the device page, Mine and the home page; a fresh
     * start opens its "url" (24, the points centre) and the tab of IntegralTaskBiz's "index" (3 for first binding),
     * and with no "index" stays on its tab code's page (19, the device page).
     */
    @Test
    public void pageCodesAndLaunchExtras() throws Exception {
        Backend.logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        controller.newIntent(new Intent().putExtra("url", "20"));
        assertTrue(shown(main) instanceof ZhMineFragment);
        controller.newIntent(new Intent().putExtra("url", "18"));
        assertTrue(shown(main) instanceof HomePageFragment);
        controller.newIntent(new Intent().putExtra("url", "19"));
        assertTrue(shown(main) instanceof DeviceHomeFragment);
        controller.newIntent(new Intent().putExtra("url", "15"));
        EventBus.getDefault().post(new ChangeFragmentPositionEvent(3));
        assertTrue(shown(main) instanceof DeviceHomeFragment);
        started(main);

        IntegralTaskBiz.jumpIntegralTask(main, new Gson().fromJson("{\"id\":2}", IntegralTask.class));
        Intent task = shadowOf(main).getNextStartedActivity();
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, task.putExtra("url", "24")).setup().get();
        assertTrue(shown(fresh) instanceof DeviceHomeFragment);
        assertTrue(started(fresh).contains(IntegrationActivity.class.getName()));
        MainActivity byCode = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", "19")).setup().get();
        assertTrue(shown(byCode) instanceof DeviceHomeFragment);
        controller.pause().stop().destroy();
    }

    /** The device page's menu item "Switch to earphones" asks, then opens the earphone home in headset mode. */
    @Test
    public void switchToEarphones() throws Exception {
        Backend.logIn();
        AppHost.bindDeviceService();
        ActivityController<MainActivity> controller = Backend.mainScreen();
        MainActivity main = controller.get();
        tab(main, 3);
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 1920);
        menu.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_blue).performClick();

        assertTrue(AppConfigManager.isHeadset());
        assertTrue(started(main).contains(HeadsetActivity.class.getName()));
        AppConfigManager.setHeadset(false);
        controller.pause().stop().destroy();
    }

    /** Mine opens the QR card, the home page the card editor, the device page the weather with a watch linked. */
    @Test
    public void joinedPagesOpenTheirScreens() throws Exception {
        DeviceService service = WatchPhone.start();
        Backend.signedIn();
        StandInWatch watch = StandInWatch.start("C0:00:00:00:0B:01", "NWatch 7");
        assertEquals("bound", WatchPhone.bind(watch));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        tab(main, 4);
        ((ZhMineFragment) shown(main)).getMBinding().imQr.performClick();
        assertTrue(started(main).contains(QrActivity.class.getName()));
        tab(main, 5);
        ((HomePageFragment) shown(main)).getMBinding().tvEditCard.performClick();
        assertTrue(started(main).contains(EditHomeCardActivity.class.getName()));

        tab(main, 3);
        RecyclerView features = ((DeviceHomeFragment) shown(main)).getMBinding().rvFeatures;
        features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        features.layout(0, 0, 1080, 4000);
        for (int i = 0; i < features.getChildCount(); i++) {
            View row = features.getChildAt(i);
            if (main.getString(R.string.device_tianqituisong).contentEquals(((TextView) row.findViewById(R.id.tvName)).getText())) {
                row.findViewById(R.id.rl_main).performClick();
            }
        }
        assertTrue(started(main).contains(WeatherActivity.class.getName()));
        controller.pause().stop().destroy();
        WatchPhone.stop(service);
    }

    /** A watch whose model has apps in the market gets the app market row on the device page, and it opens the market. */
    @Test
    public void devicePageOpensTheAppMarket() throws Exception {
        DeviceService service = WatchPhone.start();
        assertNotNull(marketOpened(StandInWatch.start("C0:00:00:00:0B:02", "Watch A1")));
        WatchPhone.stop(service);
    }

    /**
     * An NWatch 7 takes its market from the watch-app store: the device page shows the row, the market lists the store's
     * apps under their own names, and one installed from the list reads "Installed" at once.
     */
    @Test
    public void storeWatchOpensTheStoresApps() throws Exception {
        DeviceService service = WatchPhone.start();
        AppHost.bindDownloader();
        StandInWatch watch = StandInWatch.start("C0:00:00:00:0B:03", "NWatch 7");
        Intent open = marketOpened(watch);
        ApplicationMarketActivity screen = Robolectric.buildActivity(ApplicationMarketActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        ApplicationMarketAdapter apps = (ApplicationMarketAdapter) list.getAdapter();
        assertEquals(2, apps.getItemCount());
        assertEquals("app.compass", apps.getItem(0).getAppId());
        assertTrue(apps.getItem(1).getDownloadUrl().endsWith("/packages/flashlight.bin"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Compass", ((TextView) list.getChildAt(0).findViewById(R.id.tv_application_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_install).performClick();
        assertTrue(WatchPhone.waitFor(() -> watch.apps().contains("app.compass"), 15000));
        assertTrue(WatchPhone.waitFor(() -> screen.getString(R.string.tip77)
                .contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_install)).getText()), 3000));
        WatchPhone.stop(service);
    }

    /** Binds the watch, waits for the device page's app market row and taps it: the market's start, or null. */
    private static Intent marketOpened(StandInWatch watch) throws Exception {
        Backend.signedIn();
        assertEquals("bound", WatchPhone.bind(watch));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tab(main, 3);
        RecyclerView features = ((DeviceHomeFragment) shown(main)).getMBinding().rvFeatures;
        String market = main.getString(R.string.tip_21_0817_01);
        assertTrue(WatchPhone.waitFor(() -> featureRow(features, market) != null, 10000));
        featureRow(features, market).findViewById(R.id.rl_main).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !ApplicationMarketActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity();
        }
        controller.pause().stop().destroy();
        return open;
    }

    /** The device page's feature row with that name, once the list is laid out. */
    private static View featureRow(RecyclerView features, String name) {
        features.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        features.layout(0, 0, 1080, 4000);
        for (int i = 0; i < features.getChildCount(); i++) {
            if (name.contentEquals(((TextView) features.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                return features.getChildAt(i);
            }
        }
        return null;
    }

    private static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
    }

    /** The fragment on the main pager's current page. */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        int page = ((ViewPager2) main.findViewById(R.id.viewPage)).getCurrentItem();
        return main.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** The classes of the screens the activity has started since last asked (guides and permission screens too). */
    private static List<String> started(Activity screen) {
        List<String> names = new ArrayList<>();
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }
}
