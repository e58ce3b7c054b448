/*
 * Stateless helpers for a friend's profile screen that fill views from friend data, reading a
 * comma-separated list of function ids and server timestamps given in seconds.
 */
package com.tormeria.da.module.friend.tool;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tormeria.common.network.entity.friend.FriendHomeBean;
import com.tormeria.common.utils.ToastUtils;
import com.tormeria.da.R;
import com.tormeria.da.util.StringUtils;
import com.tormeria.da.view.dialog.CommonEditDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BasicTool {
    //修改朋友信息
    public void showEditDialog(Activity activity, FriendHomeBean.FriendUserInfo userInfo, Function1<FriendHomeBean.FriendUserInfo, Unit> function) {
        // No dialog opens when the user info, its function ids or its user id is null.
        if (userInfo == null || userInfo.getDataFunctionIds() == null || userInfo.getUserId() == null) {
            return;
        }
        CommonEditDialog editDialog = new CommonEditDialog(activity, StringUtils.getString(R.string.ke_21_8_25_8), StringUtils.getString(R.string.ke_21_8_25_9), null);
        editDialog.setCallBack(new CommonEditDialog.OnCommonEditDialogCallBack() {
            @Override
            public void onConfirm(String value) {
                // An empty entry on confirm only shows a tip toast.
                if (value.isEmpty()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                }
            }

            @Override
            public void onCancel() {

            }
        });
        editDialog.show();
    }

    //判断是否有跟随功能
    public void showTipFriend(View view, String functionIds) {
        if (functionIds == null) {
            return;
        }
        // Ids must match exactly after splitting on commas: "1,67" shows the view, but "1, 67"
        // yields " 67" and hides it.
        String[] split = functionIds.split(",");

        List<String> list = new ArrayList<>(Arrays.asList(split));
        if (list.contains("67")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //成为好友天数
    public void showAddTime(TextView tvAddTime, Long createTime) {
        String day = "--";
        if (createTime != null) {
            // createTime is in seconds, hence the *1000. The day count is whole days elapsed plus
            // one, e.g. added 90000 s ago gives 25 hours, 1 whole day, shown as 2; the same day
            // shows 1.
            long times = System.currentTimeMillis() - (createTime * 1000);
            day = "" + ((int) (times / 1000 / 3600 / 24) + 1);//加第一天
        }
        tvAddTime.setText(StringUtils.getString(R.string.ke_21_8_22_1) + day + StringUtils.getString(R.string.tip_21_0519_05));
    }

    //是否开启了定位权限
    public void isHaveLocationPermission(String functionIds, TextView tvOpen, TextView tvOff, TextView tvOpenIcon) {
        // functionIds must not be null here, since split is called on it directly.
        String[] split = functionIds.split(",");
        List<String> list = new ArrayList<>(Arrays.asList(split));
        // Without "67" the open text and icon are shown and the off view hidden; with it, only the
        // two visibilities flip and tvOpen's text is left as it was.
        if (!list.contains("67")) {//判断是否有跟随的功能
            tvOpen.setText(StringUtils.getString(R.string.ke_21_8_22_2));
            tvOff.setVisibility(View.GONE);
            tvOpenIcon.setVisibility(View.VISIBLE);
            return;
        }
        tvOff.setVisibility(View.VISIBLE);
        tvOpenIcon.setVisibility(View.GONE);
    }

    //朋友是否在线（30分钟为在线）
    public Boolean isFriendOnline(long updateTime) {
        // updateTime is in seconds. Online means fewer than 30 whole minutes have passed: 1799 s
        // ago gives 29 and true, 1800 s gives 30 and false; a future time gives a negative value
        // and also true.
        long times = System.currentTimeMillis() - (updateTime * 1000);
        long minute = times / 1000 / 60;
        return minute < 30;
    }

}
