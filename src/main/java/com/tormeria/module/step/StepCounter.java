package com.tormeria.module.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.tormeria.common.log.LogUtils;

/**
 * 计步传感器监听: the step counter sensor reports the steps since boot, so the first value seen is
 * taken as the start and getCurrentStep gives the steps since this listener was registered.
 */
public class StepCounter implements SensorEventListener {
    private static final String TAG = "StepCounter";

    private int startStep = -1;
    private boolean started;
    private int currentStep;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int counterStep = (int) event.values[0];
        // The counter restarts at 0 after a reboot; the new value becomes the start.
        if (!started || counterStep - startStep < currentStep) {
            startStep = counterStep - currentStep;
            started = true;
        }
        currentStep = counterStep - startStep;
        LogUtils.d(TAG, "onSensorChanged counterStep: " + counterStep + "   currentStep: " + currentStep);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
