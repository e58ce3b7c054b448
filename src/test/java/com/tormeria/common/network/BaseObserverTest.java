package com.tormeria.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tormeria.common.network.entity.friend.MemberMangerResponse;
import com.tormeria.da.Backend;
import com.tormeria.da.module.login.viewmodel.RegisterViewModel;
import com.tormeria.da.net.SysNet;
import com.tormeria.da.net.UserNet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How a request's outcome reaches the screens: BaseObserver for the Net classes, and
 * BaseViewModel.launchOnlyResult for the view models.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /** Records what the observer was handed. */
    static class Outcome<T> extends BaseObserver<T> {
        T data;
        Integer code;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onFail(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    @Test
    public void successGoesToOnSuccessAndRefusalToOnFail() throws Exception {
        Outcome<String> qr = new Outcome<>();
        new SysNet().getDownloadQr(qr);
        // Without a login the server refuses the member list with its token code.
        Outcome<MemberMangerResponse> members = new Outcome<>();
        new UserNet().getMemberManage(members);
        Backend.await("both replies", () -> qr.done && members.done);

        assertEquals("https://example.com/download", qr.data);
        assertNull(qr.code);
        assertEquals(Integer.valueOf(5), members.code);
        assertEquals("token invalid, please log in again", members.msg);
        assertNull(members.data);
    }

    @Test
    public void refusedRequestReachesTheViewModelsError() throws Exception {
        RegisterViewModel model = new RegisterViewModel();
        model.verification("13800000001", "000000");
        Backend.await("the error toast", () -> model.getDefUI().getToastEvent().getValue() != null);

        assertEquals("wrong verification code", model.getDefUI().getToastEvent().getValue());
        assertNull(model.getVerificationResult().getValue());
    }
}
