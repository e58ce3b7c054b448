package com.tormeria.da.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.tormeria.common.log.LogUtils;
import com.tormeria.da.device.DeviceManager;
import com.tormeria.da.remote.Constants;
import com.tormeria.da.remote.MyApp;
import com.tormeria.module.ble.Biz.BleOrderBiz;

import java.util.Map;

/**
 * 短信广播：收到短信时把发件人（联系人姓名或号码）和内容推送给手表
 * SmsManager registers it only while the "Messages" notice is switched on.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = "SmsReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0) {
            return;
        }
        // A long text arrives in several parts from one sender; they are joined into one notice.
        String number = messages[0].getOriginatingAddress();
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        String contact = getDisplayNameByNumber(number);
        String sender = TextUtils.isEmpty(contact) ? number : contact;
        LogUtils.i(TAG, "收到短信：" + sender);

        Map<String, Integer> appNoticeMap = Constants.getAppNoticeMap(DeviceManager.getInstance().getCurrentDeviceMac());
        Integer messageId = appNoticeMap.get("Messages");
        if (messageId == null) {
            LogUtils.w(TAG, "没有短信提醒编号");
            return;
        }
        BleOrderBiz.setSmartWarnCarryContent(messageId, 2, sender + ":" + body);
    }

    /**
     * 根据电话号码查询联系人姓名，查不到时返回 null
     */
    public static String getDisplayNameByNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        ContentResolver resolver = MyApp.getContext().getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (SecurityException e) {
            LogUtils.e(TAG, "读取联系人失败：" + e.getMessage());
        }
        return name;
    }
}
