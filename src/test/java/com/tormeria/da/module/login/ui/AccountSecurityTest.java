package com.tormeria.da.module.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.user.user.SafeActivity;
import com.tormeria.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account security screen's password change and third-party binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /** An SMS code sent to the bound phone lets the user set a new password, which then logs in. */
    @Test
    public void changesThePassword() throws Exception {
        StandInServer server = Backend.server();
        UserModel user = Backend.signedIn();
        String phone = user.getPhone();
        SafeActivity safe = safe();
        safe.findViewById(R.id.btnUpdatePwd).performClick();
        Intent ask = shadowOf(safe).getNextStartedActivityForResult().intent;

        SmsCodeActivity<?, ?> sms = Robolectric.buildActivity(SmsCodeActivity.class, ask).setup().get();
        Backend.type(sms, R.id.etPhone, phone);
        sms.findViewById(R.id.tvCode).performClick();
        Backend.await("SMS code", () -> server.lastSmsCode(phone) != null);
        Backend.type(sms, R.id.etCode, server.lastSmsCode(phone));
        sms.findViewById(R.id.btnNext).performClick();
        Backend.await("code checked", sms::isFinishing);
        shadowOf(safe).receiveResult(ask, Activity.RESULT_OK, shadowOf(sms).getResultIntent());

        assertTrue(Backend.started(safe, UpdatePwdActivity.class));
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        Backend.type(update, R.id.etPassword, "new12345");
        Backend.type(update, R.id.etPassword2, "new12345");
        update.findViewById(R.id.btnOk).performClick();
        Backend.await("changed", update::isFinishing);
        Backend.call("POST", "/base/user/login", "{\"account\":\"" + phone + "\",\"password\":\"new12345\"}", null);
    }

    /** A QQ account the QQ app signs in is bound to the user, and the screen shows it bound. */
    @Test
    public void bindsAQqAccount() throws Exception {
        Backend.server();
        Backend.signedIn();
        SafeActivity safe = safe();
        safe.findViewById(R.id.btnBind).performClick();
        ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class,
                shadowOf(safe).getNextStartedActivity()).setup().get();
        TextView qq = bind.findViewById(R.id.tvQQ);
        Backend.await("state", () -> bind.getString(R.string.third_bind_unbound).contentEquals(qq.getText()));

        bind.findViewById(R.id.llQQ).performClick();
        // The QQ app's answer, as it returns it to the screen.
        bind.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, new Intent().putExtra("key_response",
                "{\"openid\":\"qq-" + System.nanoTime() + "\",\"access_token\":\"t\",\"expires_in\":\"7776000\"}"));
        Backend.await("bound", () -> bind.getString(R.string.third_bind_bound).contentEquals(qq.getText()));
        assertEquals(bind.getString(R.string.third_bind_unbound), ((TextView) bind.findViewById(R.id.tvWeChat)).getText().toString());
    }

    private static SafeActivity safe() {
        AppHost.bindDeviceService();
        return Robolectric.buildActivity(SafeActivity.class).setup().get();
    }
}
