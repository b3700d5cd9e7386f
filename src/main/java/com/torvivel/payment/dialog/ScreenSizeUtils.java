/*
 * Lazily creates one shared holder of the default display's width and height in pixels, measured
 * once from the first Context passed to getInstance. Later calls ignore their Context and return
 * the same stored values, so the sizes do not follow rotation or display changes.
 */
package com.torvivel.payment.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/***
 * A single case object to management the screen param
 *
 **/
public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private int screenWidth;
    private int screenHeight;

    private ScreenSizeUtils(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    /**
     * Checks for null outside the class lock and again inside it, so concurrent first calls
     * construct only one instance.
     */
    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenSizeUtils.class) {//使用同步的方式来访问类，这个类唯一的
                if (instance == null) {
                    instance = new ScreenSizeUtils(context);
                }
            }
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
