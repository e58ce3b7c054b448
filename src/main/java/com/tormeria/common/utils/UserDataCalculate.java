package com.tormeria.common.utils;

import com.tormeria.common.storage.UserDao;
import com.tormeria.common.storage.model.UserModel;

/**
 * compute data by user info
 */

public class UserDataCalculate {

    /**
     * 根据数据库计算步行距离
     *
     * @param steps toatl walk step
     * @return kilometer
     */
    public static float getMoveDistance(int steps) {
        float stepsize = getStepDistance();
        // Meters to kilometers, e.g. 10000 steps × 0.7 m / 1000 = 7 km.
        return steps * stepsize / 1000.0f;
    }

    /**
     * 每步对应的距离
     *
     * @return step length in meters
     */
    public static Float getStepDistance() {
        float stepSize = 0.7f;
        UserModel user = UserDao.getUser();
        int gender = user == null ? 0 : user.getGender();
        int height = user == null ? 0 : user.getHeight();
        // No user, height 0 or other gender values keep 0.7 m; otherwise height × factor / 100,
        // e.g. 170 × 0.415 / 100 ≈ 0.706 m.
        if (height == 0) {
            stepSize = 0.7f;
        } else if (gender == 1) {
            stepSize = ((float) (height * 0.415)) / 100;
        } else if (gender == 0) {
            stepSize = ((float) (height * 0.413)) / 100;
        }
        return stepSize;
    }
}
