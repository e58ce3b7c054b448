package com.tormeria.da.view.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.biz.devicedata.DeviceAnalyzeDataBiz;
import com.tormeria.da.device.DeviceService;
import com.tormeria.da.model.event.GetOTAMacEvent;
import com.tormeria.da.model.event.SendImageAnswerEvent;
import com.tormeria.da.view.MainActivity;
import com.tormeria.da.view.app.CameraActivity;
import com.tormeria.da.view.device.nfc.CardInfoDao;
import com.tormeria.da.view.user.device.market.CustomizeDialActivity;
import com.tormeria.da.view.user.device.market.CustomizeDialBgFragment;
import com.tormeria.stub.watch.StandInWatch;
import com.tormeria.stub.watch.WatchPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The watch's tools beside the market and packages: QR codes, the access-card bag, the camera, a custom screensaver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes pictures as the start does
public class WatchToolsTest {

    private DeviceService service;
    private StandInWatch watch;
    /** A new watch for each test: one bound in an earlier test is no longer a new one. */
    private static int watches;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        service = WatchPhone.start();
        Backend.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        watch = StandInWatch.start(String.format("C0:00:00:00:09:%02X", ++watches), "Watch A1");
        WatchPhone.bind(watch);
    }

    @After
    public void tearDown() {
        WatchPhone.stop(service);
    }

    /** A wallet code kept on the phone is put on the watch, which confirms it. */
    @Test
    public void walletQrCodeGoesToTheWatch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrListActivity.class).putExtra("type", QrListActivity.TYPE_WALLET);
        QrListActivity wallet = Robolectric.buildActivity(QrListActivity.class, intent).setup().get();
        RecyclerView list = wallet.findViewById(R.id.mRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.ll_main).performClick(); // AliPay
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(SetQrActivity.class.getName(), next.getComponent().getClassName());

        SetQrActivity set = Robolectric.buildActivity(SetQrActivity.class, next).setup().get();
        // The code is read from the user's picture of it.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "alipay.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            CodeUtils.createQRCode("https://qr.alipay.com/fkx123", 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        set.findViewById(R.id.rl_image).performClick();
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        set.findViewById(R.id.btn_next).performClick();

        assertTrue(WatchPhone.waitFor(() -> "https://qr.alipay.com/fkx123".equals(watch.qrCode(7)), 3000));
        Backend.await("confirmation", () -> set.getString(R.string.qr_is_bind).equals(Backend.lastToast()));
    }

    /** From the empty card bag, an access card held to the phone is stored in the bag, which opens it for renaming. */
    @Test
    public void accessCardIsReadIntoTheBagAndRenamed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        CardBagNoCardActivity empty = Robolectric.buildActivity(CardBagNoCardActivity.class).setup().get();
        empty.findViewById(R.id.cl_2).performClick();
        assertTrue(Backend.started(empty, ControlCard2Activity.class));
        shadowOf(empty).getNextStartedActivity();
        empty.findViewById(R.id.cl_1).performClick();
        ControlCardActivity copy = Robolectric.buildActivity(ControlCardActivity.class, shadowOf(empty).getNextStartedActivity()).setup().get();
        ((CheckBox) copy.findViewById(R.id.cbOk)).setChecked(true);
        copy.findViewById(R.id.btn_generate).performClick();

        ActivityController<SearchCCardActivity> controller = Robolectric.buildActivity(SearchCCardActivity.class,
                shadowOf(copy).getNextStartedActivity()).setup();
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA2, 0x3B, 0x19}, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        CardBagActivity bag = Robolectric.buildActivity(CardBagActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        RecyclerView cards = bag.findViewById(R.id.rv_card_bag);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        cards.getChildAt(0).performClick();

        CardEditActivity card = Robolectric.buildActivity(CardEditActivity.class, shadowOf(bag).getNextStartedActivity()).setup().get();
        card.findViewById(R.id.cl_1).performClick();
        Intent ask = shadowOf(card).getNextStartedActivityForResult().intent;
        EditCardNameActivity rename = Robolectric.buildActivity(EditCardNameActivity.class, ask).setup().get();
        Backend.type(rename, R.id.et_name, "Office door");
        rename.findViewById(R.id.menuText).performClick();
        shadowOf(card).receiveResult(ask, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("Office door", CardInfoDao.queryById("04A23B19").getCardName());
    }

    /** The camera screen holds the watch in camera mode while it is shown, and closes when the watch is lost. */
    @Test
    public void remoteCameraFollowsTheWatch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("mac", watch.mac());
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        assertTrue(WatchPhone.waitFor(watch::isCameraMode, 3000));
        controller.pause().stop();
        assertTrue(WatchPhone.waitFor(() -> !watch.isCameraMode(), 3000));
        controller.start().resume();
        assertTrue(WatchPhone.waitFor(watch::isCameraMode, 3000));

        watch.drop();
        assertTrue(WatchPhone.waitFor(() -> controller.get().isFinishing(), 5000));
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A custom screensaver made from a picture the user chooses and the server's first style is pushed to the watch. */
    @Test
    public void customScreensaverGoesToTheWatch() throws Exception {
        Activity market = Robolectric.buildActivity(Activity.class).setup().get();
        CustomizeDialActivity.go(market, watch.mac());
        CustomizeDialActivity custom = Robolectric.buildActivity(CustomizeDialActivity.class,
                shadowOf(market).getNextStartedActivity()).setup().get();
        WatchPhone.waitFor(() -> false, 1000);
        RecyclerView pictures = custom.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomizeDialBgFragment).findFirst().get().requireView().findViewById(R.id.mRecyclerView);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 1920);
        pictures.getChildAt(0).findViewById(R.id.fl_main).performClick(); // add a picture
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia picture = new LocalMedia();
        picture.setRealPath(file.getAbsolutePath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picture)));
        custom.findViewById(R.id.btn_install).performClick();

        assertTrue(WatchPhone.waitFor(() -> watch.screensaverSize() == 240 * 240 * 2, 30000));
        assertArrayEquals(new int[]{255, 255, 255, 1, 2}, watch.screensaverStyle());
    }

    /** The watch's answer to a screensaver block names the block it wants next in two bytes: 01 0C is block 268. */
    @Test
    public void screensaverAnswerReadsBothIndexBytes() {
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        DeviceAnalyzeDataBiz.getInstance().analyzeData(watch.mac(), new byte[]{(byte) 0xAD, 5, 1, 12, 0});
        EventBus.getDefault().unregister(answers);
        assertEquals(268, answers.index);
    }

    /** The watch's OTA-mode MAC (0xA6), bytes 9 on, is read back to front. */
    @Test
    public void otaMacIsRead() {
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        DeviceAnalyzeDataBiz.getInstance().analyzeData(watch.mac(),
                new byte[]{(byte) 0xAB, 0, 12, 0, (byte) 0xA6, (byte) 0x80, 0, 0, 0, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66});
        EventBus.getDefault().unregister(answers);
        assertEquals("66:55:44:33:22:11", answers.otaMac);
    }

    public static class Answers {
        int index = -1;
        String otaMac;

        @Subscribe
        public void on(SendImageAnswerEvent event) {
            index = event.getIndex();
        }

        @Subscribe
        public void on(GetOTAMacEvent event) {
            otaMac = event.getMac();
        }
    }
}
