/*
 * Exposes methods to WebView JavaScript; buckleIntegral reads a JSON score, subtracts it from the
 * stored user's integral score and saves the user.
 */
package com.tormeria.da.view.app;

import android.webkit.JavascriptInterface;

import com.tormeria.common.log.LogUtils;
import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;

import org.json.JSONObject;

public class AndroidInterface {
    private static final String TAG = "AndroidInterface";

    @JavascriptInterface
    public void openAdvert() {
    }

    /*** 扣减h5积分接口 */
    @JavascriptInterface
    public void buckleIntegral(String jsonStr) {
        try {
            LogUtils.i(TAG, "jsonStr = " + jsonStr);
            // Malformed JSON or a missing "score" key throws, and the catch below leaves the user
            // unchanged.
            JSONObject jsonObject = new JSONObject(jsonStr);
            int score = jsonObject.getInt("score");
            // Example: a stored score of 100 with {"score":30} saves 70, while a negative score
            // returns before any change.
            if (score < 0) {
                return;
            }

            UserModel loginUser = UserDao.getUser();
            if (loginUser == null) {
                return;
            }

            loginUser.setIntegralScore(loginUser.getIntegralScore() - score);
            UserDao.saveUser(loginUser);
        } catch (Exception e) {
        }
    }
}
