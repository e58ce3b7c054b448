package com.tormeria.da.view.device.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;

import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 手机NFC: foreground dispatch for the current screen, reading a tag's id and text, and writing a
 * card name to a tag as an NDEF text record.
 */
public class NfcUtils {

    private final NfcAdapter mNfcAdapter;
    private final PendingIntent mPendingIntent;
    private final IntentFilter[] mIntentFilter;
    private final String[][] mTechList;

    public NfcUtils(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // Tags found while the screen is in front come back to it through onNewIntent.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        mIntentFilter = new IntentFilter[]{
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        mTechList = null;
    }

    /**
     * 开启前台调度
     */
    public void enableForegroundDispatch(Activity activity) {
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(activity, mPendingIntent, mIntentFilter, mTechList);
        }
    }

    /**
     * 关闭前台调度
     */
    public void disableForegroundDispatch(Activity activity) {
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(activity);
        }
    }

    public Tag getNFCTag(Intent intent) {
        return intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    }

    /**
     * 读取卡的唯一ID, as upper-case hex
     */
    public String readNFCId(Tag tag) {
        StringBuilder builder = new StringBuilder();
        for (byte b : tag.getId()) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 读取NFC标签中的文本, or an empty string when the tag carries no NDEF message
     */
    public String readMessage(Intent intent) {
        Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMessages == null || rawMessages.length == 0) {
            return "";
        }
        NdefRecord[] records = ((NdefMessage) rawMessages[0]).getRecords();
        if (records.length == 0) {
            return "";
        }
        return parseTextRecord(records[0]);
    }

    /**
     * 写入文本到NFC标签
     */
    public void writeNFCToTag(String data, Intent intent) throws IOException, FormatException {
        Tag tag = getNFCTag(intent);
        Ndef ndef = Ndef.get(tag);
        if (ndef == null) {
            throw new FormatException("tag does not support NDEF");
        }
        NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord(null, data)});
        ndef.connect();
        try {
            ndef.writeNdefMessage(message);
        } finally {
            ndef.close();
        }
    }

    /**
     * 提示打开NFC设置
     */
    public void showSettingDailog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(StringUtils.getString(R.string.s3_nfc_open_tip))
                .setNegativeButton(StringUtils.getString(R.string.tip40), null)
                .setPositiveButton(StringUtils.getString(R.string.tip123),
                        (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)))
                .show();
    }

    /**
     * NDEF text record: status byte (bit 7 UTF-16, bits 0-5 language code length), language code,
     * then the text.
     */
    private String parseTextRecord(NdefRecord record) {
        byte[] payload = record.getPayload();
        if (payload.length == 0) {
            return "";
        }
        int languageLength = payload[0] & 0x3F;
        boolean utf16 = (payload[0] & 0x80) != 0;
        int start = 1 + languageLength;
        if (start > payload.length) {
            return "";
        }
        return new String(payload, start, payload.length - start, utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8);
    }
}
