/*
 * Stand-in for KChartView's ViewUtil, which no registry serves: converts dp to pixels by the
 * display density.
 */
package com.github.tifezh.kchartlib.utils;

import android.content.Context;

public class ViewUtil {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
