package com.tormeria.da.view.health.healthWarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.google.gson.JsonObject;
import com.tormeria.common.network.entity.healthwarning.HealthWarningModel;
import com.tormeria.common.storage.HealthWarningDao;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.Backend;
import com.tormeria.da.dao.DeviceOtherDataDao;
import com.tormeria.da.model.entity.sql.Device.Data.DeviceOtherDataModel;
import com.tormeria.da.service.HealthWarningListener;
import com.tormeria.da.service.HealthWarningListenerKtKt;
import com.tormeria.da.util.PreferencesUtils;
import com.tormeria.commonui.R;
import com.tormeria.da.view.PaypalCheckActivity;
import com.tormeria.da.view.dialog.HealthWarningBuyDialog;
import com.tormeria.da.view.dialog.PaypalResultDialog;
import com.tormeria.da.view.dialog.VIPPrivilegeDialog;
import com.tormeria.stub.server.StandInServer;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The health-warning (guardian) service: opening it, the family contact, its page and menu, buying, the history. */
@RunWith(RobolectricTestRunner.class)
public class HealthWarningServiceUnOpenActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = Backend.server();
    }

    /** "Experience" opens the service on the server and goes on to the family contact; Back leaves. */
    @Test
    public void experienceOpensServiceAndBackLeaves() throws Exception {
        Backend.logIn();
        HealthWarningServiceUnOpenActivity screen =
                Robolectric.buildActivity(HealthWarningServiceUnOpenActivity.class).setup().get();

        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops what the login opened
        }
        screen.getMBinding().tvExperience.performClick();
        Intent[] next = {null};
        Backend.await("screen", () -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(FamilyContactInformationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, guard().get("state").getAsInt());

        screen.getMBinding().mTopBar.findViewById(R.id.backImg).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Only an e-mail address or a phone number is sent; once the server has it, the service page opens. */
    @Test
    public void familyContactIsCheckedAndSaved() throws Exception {
        Backend.signedIn();
        call("guard/guard/Add", "{}");
        FamilyContactInformationActivity screen =
                Robolectric.buildActivity(FamilyContactInformationActivity.class).setup().get();
        screen.getMBinding().edContact.setText("not a contact");
        screen.getMBinding().tvOk.performClick();
        assertEquals("", guard().get("contactNumber").getAsString());

        screen.getMBinding().edContact.setText("13800138000");
        screen.getMBinding().tvOk.performClick();
        Backend.await("service page", () -> Backend.started(screen, HealthWarningServiceOpenActivity.class));
        assertEquals("13800138000", guard().get("contactNumber").getAsString());
        assertEquals("13800138000", HealthWarningDao.getHealthWarningModel().getContactNumber());
    }

    /**
     * The page shows the guarded homes and the trial panel; its menu closes and reopens the service;
     * a non-VIP is offered VIP for the member price, and a general-price order stays unpaid.
     */
    @Test
    public void servicePageMenuAndUnpaidGuardianTimes() throws Exception {
        String account = Backend.signedIn().getPhone();
        call("guard/guard/Add", "{}");
        call("guard/contacts/Add", "{\"contactNumber\":\"13800138000\",\"contactType\":\"2\"}");
        HealthWarningServiceOpenActivity screen =
                Robolectric.buildActivity(HealthWarningServiceOpenActivity.class).setup().get();
        Backend.await("counts", () -> "1".equals(screen.getMBinding().tvFamilyCount.getText().toString())
                && screen.getMBinding().tvAddGuardianCount.getVisibility() == View.VISIBLE);
        assertEquals("0", screen.getMBinding().tvTotal.getText().toString());
        assertEquals(View.VISIBLE, screen.getMBinding().llTrial.getVisibility());
        assertEquals(View.GONE, screen.getMBinding().llPaid.getVisibility());

        menu(screen, com.tormeria.da.R.id.ll_close_service);
        ShadowDialog.getLatestDialog().findViewById(com.tormeria.da.R.id.tv_blue).performClick();
        Backend.await("closed", () -> screen.getMBinding().tvAddGuardianCount.getVisibility() == View.GONE);
        assertEquals(0, guard().get("state").getAsInt());
        menu(screen, com.tormeria.da.R.id.ll_close_service);
        Backend.await("reopened", () -> screen.getMBinding().tvAddGuardianCount.getVisibility() == View.VISIBLE);

        Backend.await("buy", () -> {
            screen.getMBinding().tvAddGuardianCount.performClick();
            return ShadowDialog.getLatestDialog() instanceof HealthWarningBuyDialog;
        });
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(com.tormeria.da.R.id.tv_buy_now).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VIPPrivilegeDialog);
        assertTrue(server.orderNumbers(account).isEmpty());

        buy.findViewById(com.tormeria.da.R.id.tv_buy_now1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.tormeria.da.R.id.ll_paypal).performClick();
        Backend.await("checkout", () -> Backend.started(screen, PaypalCheckActivity.class));
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, server.orderNumbers(account).size());
        ActivityController<PaypalCheckActivity> back =
                Robolectric.buildActivity(PaypalCheckActivity.class, checkout).setup().pause().stop().restart().start().resume();
        Backend.await("refused", () -> ShadowDialog.getLatestDialog() instanceof PaypalResultDialog);
        assertEquals(0, guard().get("leftBuyTimes").getAsInt());
        assertEquals(View.GONE, screen.getMBinding().llPaid.getVisibility());
        back.pause().stop().destroy();
    }

    /** The history lists the warnings sent, newest first; a refresh with none still ends. */
    @Test
    public void historyListsTheWarnings() throws Exception {
        Backend.signedIn();
        HealthWarningHistoryActivity empty = Robolectric.buildActivity(HealthWarningHistoryActivity.class).setup().get();
        empty.getMBinding().ptrRefresh.autoRefresh();
        View list = empty.getMBinding().ptrRefresh.getChildAt(0);
        Backend.await("refresh ends", () -> list.getTranslationY() == 0f); // the list slides back
        assertEquals(View.VISIBLE, empty.getMBinding().ivEmptyData.getVisibility());

        call("guard/guard/Add", "{}");
        call("guard/contacts/Add", "{\"contactNumber\":\"13800138000\",\"contactType\":\"2\"}");
        call("guard/warn/notice/send", "[{\"healthType\":1,\"warnTime\":1700000000,\"warnType\":1,\"warnValue\":\"150\"},"
                + "{\"healthType\":1,\"warnTime\":1700003600,\"warnType\":2,\"warnValue\":\"38\"}]");
        HealthWarningServiceOpenActivity page =
                Robolectric.buildActivity(HealthWarningServiceOpenActivity.class).setup().get();
        page.getMBinding().llTrial.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        HealthWarningHistoryActivity history = Robolectric.buildActivity(HealthWarningHistoryActivity.class, opened).setup().get();
        Backend.await("history", () -> history.getAdapter().getData().size() == 2);
        assertEquals(1700003600L, history.getAdapter().getData().get(0).getWarnTime());
        assertEquals(View.GONE, history.getMBinding().ivEmptyData.getVisibility());
    }

    /** A page that fails to load stops its spinner, and the next pull-up asks for that page again. */
    @Test
    public void historyLoadMoreFailureIsRetried() throws Exception {
        UserModel user = Backend.signedIn();
        call("guard/guard/Add", "{}");
        call("guard/contacts/Add", "{\"contactNumber\":\"13800138000\",\"contactType\":\"2\"}");
        call("guard/warn/notice/send", "[{\"healthType\":1,\"warnTime\":1700000000,\"warnType\":1,\"warnValue\":\"150\"}]");
        HealthWarningHistoryActivity history = Robolectric.buildActivity(HealthWarningHistoryActivity.class).setup().get();
        Backend.await("first page", () -> history.getAdapter().getData().size() == 1);
        user.setToken("expired"); // the next request is refused
        UserDao.saveUser(user);
        View list = history.getMBinding().ptrRefresh.getChildAt(0);
        Method pulledUp = PullToRefreshLayout.class.getDeclaredMethod("startLoadMore"); // as a pull-up past the footer ends
        pulledUp.setAccessible(true);
        pulledUp.invoke(history.getMBinding().ptrRefresh);
        assertTrue(list.getTranslationY() < 0);
        Backend.await("load-more ends", () -> list.getTranslationY() == 0f);
        assertEquals(1, history.getCurrentPage());
    }

    /** High heart readings that keep coming bring a new alert once half an hour has passed since the last one. */
    @Test
    public void heartAlertRepeatsAfterHalfAnHour() throws Exception {
        Backend.signedIn();
        call("guard/guard/Add", "{}");
        call("guard/contacts/Add", "{\"contactNumber\":\"13800138000\",\"contactType\":\"2\"}");
        HealthWarningDao.saveHealthWarningInfo(new Gson().fromJson(guard(), HealthWarningModel.class));
        // the last alert went out just under half an hour ago
        PreferencesUtils.putLong(UserDao.getUid() + HealthWarningListenerKtKt.HIGH_TYPE + HealthWarningListenerKtKt.lastWarningTime,
                System.currentTimeMillis() - 30 * 60000L + 2000);
        heartReading(160); // too soon for another alert
        Thread.sleep(2500);
        heartReading(165);
        Backend.await("alert", () -> warnings() == 1);
    }

    private static void heartReading(int value) {
        DeviceOtherDataModel reading = new DeviceOtherDataModel(DeviceOtherDataModel.CATEGORY_HEART, value, System.currentTimeMillis(), "");
        DeviceOtherDataDao.save(reading);
        HealthWarningListener.INSTANCE.checkWarningListener(value, reading.getTimestamp(), 1, reading);
    }

    /** How many warnings the server has sent for the user. */
    private static int warnings() {
        try {
            return call("guard/warn/notice/get", "{\"curPage\":1,\"pageSize\":20}").getAsJsonArray("data").size();
        } catch (IOException e) {
            return -1;
        }
    }

    /** The service page's menu, then one of its items. */
    private static void menu(HealthWarningServiceOpenActivity screen, int item) {
        screen.getMBinding().mTopBar.findViewById(R.id.layoutMenuImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** The user's guardian state as the server holds it. */
    private static JsonObject guard() throws IOException {
        return call("guard/guard/get", "{}").getAsJsonObject("data");
    }

    private static JsonObject call(String path, String json) throws IOException {
        return Backend.call("POST", "/base/" + path, json, UserDao.getToken());
    }
}
