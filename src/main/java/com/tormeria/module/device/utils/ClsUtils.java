package com.tormeria.module.device.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 通过反射调用 BluetoothDevice 的配对方法
 */
public class ClsUtils {

    /**
     * 与设备配对
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
        return returnValue != null && returnValue;
    }

    /**
     * 与设备解除配对
     */
    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue != null && returnValue;
    }
}
