package com.tormeria.da.view.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormeria.common.storage.model.UserModel;
import com.tormeria.da.AppHost;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.view.sport.map.PathRecordActivity;
import com.tormeria.module.step.StepService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartSportActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.server();
    }

    /**
     * An indoor run (as the run page's indoor choice opens it) counts the step counter's steps through
     * the step service, which connects only after the 3-2-1 has ended; End uploads the run and its
     * finished record opens.
     */
    @Test
    public void recordRunUploadItAndShowTheRecord() throws Exception {
        UserModel user = Backend.signedIn();
        SensorManager sensors = stepCounter();
        StartSportActivity screen = startIndoorRun();
        String km = walk300Steps(sensors, screen);
        assertTrue(Float.parseFloat(km) >= 0.1f);

        Intent finished = end(screen);
        assertEquals(300, record(finished, user).get("stepCount").getAsInt());

        PathRecordActivity path = Robolectric.buildActivity(PathRecordActivity.class, finished).setup().get();
        Backend.await("record", () -> text(path, R.id.tv_distance).length() > 0);
        assertTrue(text(path, R.id.tv_distance).startsWith(km));
    }

    /** Paused and resumed, an indoor run keeps the steps walked before the pause (the service's new counter starts at 0). */
    @Test
    public void pausedRunKeepsItsSteps() throws Exception {
        UserModel user = Backend.signedIn();
        SensorManager sensors = stepCounter();
        StartSportActivity screen = startIndoorRun();
        String before = walk300Steps(sensors, screen);

        screen.findViewById(R.id.iv_pause).performClick();
        screen.findViewById(R.id.iv_start).performClick();
        steps(sensors, 5400);
        steps(sensors, 5500);
        Backend.await("steps after the pause", () -> !before.equals(text(screen, R.id.tvDistance)));

        assertEquals(400, record(end(screen), user).get("stepCount").getAsInt());
    }

    /** On a phone with no step counter, an indoor run still ticks. */
    @Test
    public void runTicksWithoutAStepCounter() throws Exception {
        Backend.signedIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        startIndoorRun();
    }

    /** On a German phone, the run's splits and calories still upload with a decimal point. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void germanPhoneUploadsDecimalPoints() throws Exception {
        UserModel user = Backend.signedIn();
        SensorManager sensors = stepCounter();
        StartSportActivity screen = startIndoorRun();
        walk300Steps(sensors, screen);

        JsonObject run = record(end(screen), user);
        assertTrue(run.get("distributionSpeeds").getAsString().matches("(\\d+,\\d+\\.\\d\\d;?)+"));
        assertTrue(run.get("consumeKcal").getAsDouble() > 0);
    }

    /** The device plays the count-in sound (any clip lasts a second) and has a step counter. */
    private static SensorManager stepCounter() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        return sensors;
    }

    /** The host brings the step service up late: its connection arrives after the 3-2-1. */
    private static StartSportActivity startIndoorRun() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.bindDeviceService();
        ComponentName step = new ComponentName(app, StepService.class);
        shadowOf(app).declareComponentUnbindable(step);
        StartSportActivity screen = Robolectric.buildActivity(StartSportActivity.class,
                new Intent().putExtra("type", StartSportActivity.SPORT_TYPE_INDOORSRUN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.onServiceConnected(step, Robolectric.setupService(StepService.class).onBind(new Intent(app, StepService.class)));
        Backend.await("first tick", () -> text(screen, R.id.tvTime).length() > 0);
        return screen;
    }

    /** Pause, then End (held): the run is uploaded and its finished record opens; the intent that opens it. */
    private static Intent end(StartSportActivity screen) throws InterruptedException {
        screen.findViewById(R.id.iv_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        screen.findViewById(R.id.btn_end).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await("uploaded", () -> Backend.started(screen, PathRecordActivity.class));
        Intent finished = shadowOf(screen).getNextStartedActivity();
        return finished != null ? finished : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The uploaded run as the server holds it. */
    private static JsonObject record(Intent finished, UserModel user) throws java.io.IOException {
        return Backend.call("POST", "/base/movement/auth/movementDesc?movementType=1&syncId="
                + finished.getStringExtra("syncId"), "{}", user.getToken()).getAsJsonObject("data");
    }

    /** A run ended under 100 m says it is too short to save; Got it closes the screen without an upload. */
    @Test
    public void runUnder100mIsTooShortToSave() throws Exception {
        Backend.signedIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppHost.bindDeviceService();
        StartSportActivity screen = Robolectric.buildActivity(StartSportActivity.class,
                new Intent().putExtra("type", StartSportActivity.SPORT_TYPE_INDOORSRUN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        screen.findViewById(R.id.iv_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        screen.findViewById(R.id.btn_end).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().contains("too short to save"));
        tip.findViewById(R.id.tv_blue).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(Backend.started(screen, PathRecordActivity.class));
    }

    /** 300 steps walked in the run (the counter's total since boot going from 5000 to 5300); the distance they show. */
    private static String walk300Steps(SensorManager sensors, StartSportActivity screen) throws InterruptedException {
        steps(sensors, 5000);
        steps(sensors, 5300);
        Backend.await("steps", () -> !text(screen, R.id.tvDistance).matches("0.00")); // "0,00" in German
        return text(screen, R.id.tvDistance);
    }

    /** The step counter reports its running total since boot. */
    private static void steps(SensorManager sensors, int total) {
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
