// Stand-in for the short-video SDK the discover tab embeds: no registry serves it. Only the calls
// the app makes (init, getFragment); each page is a plain fragment that names its channel and
// plays nothing.
package com.tormeria.module.over;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tormeria.common.log.LogUtils;

/**
 * Video channel pages for the discover tab. init must run before getFragment.
 */
public class VideoSDK {
    private static final String TAG = "VideoSDK";

    private static Context appContext;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        LogUtils.i(TAG, "init");
    }

    /**
     * The page of one channel, named by its title.
     */
    public static Fragment getFragment(String channel) {
        if (appContext == null) {
            LogUtils.w(TAG, "getFragment before init: " + channel);
        }
        return ChannelFragment.newInstance(channel);
    }

    public static class ChannelFragment extends Fragment {
        private static final String KEY_CHANNEL = "channel";

        public static ChannelFragment newInstance(String channel) {
            ChannelFragment fragment = new ChannelFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_CHANNEL, channel);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(getArguments() != null ? getArguments().getString(KEY_CHANNEL) : "");
            return textView;
        }
    }
}
