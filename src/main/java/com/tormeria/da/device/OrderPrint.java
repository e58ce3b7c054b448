/*
 * Logs outgoing commands, their results and received bytes as hex under one tag, skipping two
 * command names in the send and success logs.
 */
package com.tormeria.da.device;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.newframe.module.main.utils.ByteUtils;
import com.tormeria.module.device.WriteQueue;
import com.tormeria.module.device.exception.BleException;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：指令打印类
 */
public class OrderPrint {

    private static final String TAG = "Ble_Order";

    /**
     * Command names whose send and success logs are suppressed; their failures are still logged.
     */
    private static final List<String> FILTER_LIST = new ArrayList<>();
    static {
        FILTER_LIST.add("发送表盘序号");
        FILTER_LIST.add("发送表盘市场序号");
    }

    private OrderPrint(){

    }

    public static void printSendOrder(WriteQueue.WriteModel model){
        if(FILTER_LIST.contains(model.order)){
            return;
        }

        LogUtils.i(TAG, "writeBytes "+ model.order+ " >>>>>> "+ ByteUtils.bytesToHexString(model.datas));
    }

    public static void printSendResultSuccess(WriteQueue.WriteModel model, int current, int total){
        if(FILTER_LIST.contains(model.order)){
            return;
        }

        // Packet progress is shown only for split writes that needed more than one packet, for
        // example current = 2 total = 3.
        if(model.isSplit && total>1){
            LogUtils.i(TAG, "writeBytes "+ model.order+" success " +" current = "+current
                    +"    total = "+total);
        }else{
            LogUtils.i(TAG, "writeBytes "+ model.order+" success");
        }
    }

    public static void printSendResultFail(WriteQueue.WriteModel model, BleException exception){
        LogUtils.i(TAG, "writeBytes "+ model.order+ " fail = "+ exception.getCode()+
                "   exception = "+exception.getDescription());
    }

    public static void printReceive(byte[] datas){
        LogUtils.i(TAG, "receive bytes <<<<<< "+ ByteUtils.bytesToHexString(datas));
    }
}
