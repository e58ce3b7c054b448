package com.tormeria.da.util;

/**
 * 图表绘制工具
 */
public class GraphicsUtils {

    /**
     * 根据y轴最小值最大值分成5等份，返回6个刻度值. The step is truncated to an integer, so the
     * last tick can fall short of the maximum.
     */
    public static float[] getYaxis(float[] minAndMax) {
        float[] result = new float[6];
        int step = (int) (Math.abs(minAndMax[1] - minAndMax[0]) / 5f);
        for (int i = 0; i < result.length; i++) {
            result[i] = minAndMax[0] + i * step;
        }
        return result;
    }

    public static float[] getYaxis(int[] minAndMax) {
        float[] result = new float[6];
        int step = Math.abs(minAndMax[1] - minAndMax[0]) / 5;
        for (int i = 0; i < result.length; i++) {
            result[i] = minAndMax[0] + i * step;
        }
        return result;
    }
}
