package com.tormeria.da.dafit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.utils.AppPath;
import com.tormeria.commponent.module.h5.H5Config;
import com.tormeria.commponent.module.h5.JsApi;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.h5.AgentWebActivity;
import com.tormeria.da.h5.CzwH5Helper;
import com.tormeria.da.h5.WebActivity;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.AndroidInterface;
import com.tormeria.da.view.app.help.EditHelpActivity;
import com.tormeria.da.view.app.setting.PrivacyActivity;
import com.tormeria.da.view.app.setting.ProtocolActivity;
import com.tormeria.da.view.app.setting.TemperatureUnitActivity;
import com.tormeria.da.view.app.setting.UnitActivity;
import com.tormeria.da.view.home.HomePageFragment;
import com.tormeria.da.view.user.IntegrationActivity;
import com.tormeria.da.view.user.user.FeedBackTypeActivity;
import com.tormeria.module.h5.H5ContainerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/** The mine tab's settings, about, feedback, and the web pages: agreements, help, H5 container, points. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsAndWebTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    /** Privacy visibility: hiding the health data is saved on the server and in the store, and ticked. */
    @Test
    public void privacyVisibilityIsSaved() throws Exception {
        Backend.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_privacy).performClick();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        privacy.findViewById(R.id.llItem2).performClick();
        Backend.await("saved", () -> UserDao.getUser().getHealthType() == 1);
        assertEquals(1, Backend.profile().get("healthType").getAsInt());
        privacy.findViewById(R.id.ll_item3).performClick();
        Backend.await("saved", () -> UserDao.getUser().getListType() == 2);
        assertEquals(2, Backend.profile().get("listType").getAsInt());
        assertEquals(1, UserDao.getUser().getHealthType());
    }

    /** Clear cache empties the app's image and file caches and says so. */
    @Test
    public void clearCacheEmptiesTheCaches() throws Exception {
        Backend.signedIn();
        File image = new File(AppPath.getAppImageCache(), "old.jpg");
        File cached = new File(AppPath.getAppCache(), "old.bin");
        assertTrue(image.createNewFile() && cached.createNewFile());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.rl_clear).performClick();
        Backend.await("caches cleared", () -> settings.getString(R.string.setting_qingliwancheng).equals(Backend.lastToast()));
        assertFalse(image.exists());
        assertFalse(cached.exists());
        assertTrue(new File(AppPath.getAppCache()).isDirectory());
        assertEquals(settings.getString(R.string.setting_qingliwancheng), Backend.lastToast());
    }

    /** About: the update check offers the store to an older build; the agreements open in the H5 container. */
    @Test
    public void aboutChecksForUpdatesAndOpensTheAgreements() throws Exception {
        Backend.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(100);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.findViewById(R.id.ll_update).performClick();
        Backend.await("update prompt", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New version with fixes.") != null);

        about.findViewById(R.id.llPrivacy).performClick();
        WebView page = openedPage(about);
        assertEquals("https://legal.example/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Feedback from the mine tab: no type is refused; with a type, text and a picture it is sent and the screen closes. */
    @Test
    public void feedbackWithTypeTextAndPictureIsSent() throws Exception {
        Backend.logIn();
        ActivityController<MainActivity> main = Backend.mainScreen();
        main.get().findViewById(R.id.view_feedback).performClick();
        EditHelpActivity feedback = Robolectric.buildActivity(EditHelpActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Backend.type(feedback, R.id.et_content, "The watch drops off at night.");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(feedback.getString(R.string.tip_21_0630_01), Backend.lastToast());

        feedback.findViewById(R.id.llType).performClick();
        Intent ask = shadowOf(feedback).getNextStartedActivityForResult().intent;
        FeedBackTypeActivity types = Robolectric.buildActivity(FeedBackTypeActivity.class, ask).setup().get();
        RecyclerView rows = types.findViewById(R.id.mRecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        rows.getChildAt(1).findViewById(R.id.ll_main).performClick();
        shadowOf(feedback).receiveResult(ask, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(types.getString(R.string.tip_21_0619_05),
                ((TextView) feedback.findViewById(R.id.tvType)).getText().toString());

        feedback.findViewById(R.id.iv_image1).performClick();
        LocalMedia picture = new LocalMedia();
        picture.setPath(picture());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked); // the picker's answer
        feedback.findViewById(R.id.tv_submit).performClick();
        Backend.await("sent", feedback::isFinishing);
        main.pause().stop().destroy();
    }

    /** Imperial and °F from Mine's settings before the home page tab was ever shown; that tab then shows the weight in lb. */
    @Test
    public void unitsFromSettingsReachTheHomePage() throws Exception {
        Backend.logIn();
        // The weight card's cache with a point, in place of sign-in's getHomeInfoList one (a new account has none).
        PreferencesUtils.putString("home_weight_json_string", "{\"nowWeight\":70,\"list\":[{\"x\":\"8\",\"y\":\"70\"}]}");
        ActivityController<MainActivity> main = Backend.mainScreen();
        main.get().findViewById(R.id.view_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.llUnit).performClick();
        Robolectric.buildActivity(UnitActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get()
                .findViewById(R.id.llItem2).performClick();
        Backend.await("imperial", () -> UserDao.getUser().getUnit() == 2);
        settings.findViewById(R.id.rl_temperature).performClick();
        Robolectric.buildActivity(TemperatureUnitActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get()
                .findViewById(R.id.ll_temperature).performClick();
        Backend.await("fahrenheit", () -> UserDao.getUser().getTemperatureUnit() == 1);

        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(5).select();
        RecyclerView cards = ((HomePageFragment) main.get().getSupportFragmentManager().findFragmentByTag("f5")).getMBinding().rvData;
        Backend.await("weight in lb", () -> {
            cards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // as its scroll view does
            cards.layout(0, 0, cards.getMeasuredWidth(), cards.getMeasuredHeight());
            return findText(cards, "154.3") != null && findText(cards, settings.getString(R.string.lb)) != null;
        });
        main.pause().stop().destroy();
    }

    /** Help and agreements open in the web screen, a health page in the H5 container, each loading its address. */
    @Test
    public void webPagesLoadTheirAddresses() throws Exception {
        Backend.signedIn();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        protocol.findViewById(R.id.tv_user).performClick();
        assertEquals("https://legal.example/user_agreement.html", shadowOf(openedPage(protocol)).getLastLoadedUrl());

        EditHelpActivity help = Robolectric.buildActivity(EditHelpActivity.class).setup().get();
        help.findViewById(R.id.llFaq).performClick();
        assertTrue(shadowOf(openedPage(help)).getLastLoadedUrl().startsWith("http://h5.faq-host.example/faq/"));

        CzwH5Helper.openHealthReportH5(help);
        assertNotNull(shadowOf(openedPage(help)).getLastLoadedUrl());
    }

    /** An H5 config keeps its JS apis when it travels in a Parcel, as an Intent extra does. */
    @Test
    public void h5ConfigKeepsItsApisThroughAParcel() {
        H5Config config = new H5Config.Builder().setUrl("https://legal.example/user_agreement.html")
                .addApi(new NamedApi()).build();
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        H5Config copy = H5Config.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("https://legal.example/user_agreement.html", copy.getUrl());
        assertEquals(1, copy.getApiList().size());
        assertEquals("app", copy.getApiList().get(0).getName());
    }

    static class NamedApi implements JsApi, Serializable {
        @Override
        public String getName() {
            return "app";
        }
    }

    /** The points page opens in AgentWeb; its JS call deducts the points from the stored user, a negative score ignored. */
    @Test
    public void pointsPageJsDeductsPoints() throws Exception {
        Backend.signedIn();
        IntegrationActivity points = Robolectric.buildActivity(IntegrationActivity.class).setup().get();
        TextView score = points.findViewById(R.id.tvIntegral);
        TextView sign = points.findViewById(R.id.tv_integral_sgin);
        Backend.await("points", () -> sign.isEnabled() && "0".contentEquals(score.getText()));
        sign.performClick();
        Backend.await("day's points", () -> "5".contentEquals(score.getText()) && UserDao.getUser().getIntegralScore() == 5);
        points.findViewById(R.id.im_lottery).performClick();
        Intent opened = shadowOf(points).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), opened.getComponent().getClassName());

        AgentWebActivity web = Robolectric.buildActivity(AgentWebActivity.class, opened).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("token=" + UserDao.getToken()));
        AndroidInterface js = (AndroidInterface) shadowOf(view).getJavascriptInterface("android");
        js.buckleIntegral("{\"score\":3}");
        js.buckleIntegral("{\"score\":-5}");
        assertEquals(2, UserDao.getUser().getIntegralScore());
    }

    /** Starts the web screen or H5 container the screen opened, and returns its web view. */
    private static WebView openedPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String type = intent.getComponent().getClassName();
        Activity page = type.equals(WebActivity.class.getName())
                ? Robolectric.buildActivity(WebActivity.class, intent).setup().get()
                : Robolectric.buildActivity(H5ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return find(page.getWindow().getDecorView(), WebView.class);
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V hit = find(((ViewGroup) root).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = findText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fault.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
