/*
 * Decodes images from the class loader's resources into Drawables, rescaled on request; one shared
 * instance keeps the Context from its latest getInstance call, whose Resources the Drawables use.
 */
package com.games.gp.sdks.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Loads the images that the SDK ships among its jar's resources, such as
 * "assets/pic/draw_top_bg.png".
 */
public class SDKDrawableUtil {
    private static SDKDrawableUtil instance = null;
    private Context mContext = null;

    public static SDKDrawableUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SDKDrawableUtil();
        }
        // Each call replaces the stored Context, so images made after it use the newest caller's
        // Resources.
        instance.mContext = context;
        return instance;
    }

    public Drawable getDrawable(String path) {
        return getDrawable(path, 1f);
    }

    /**
     * The image sized by scale, or null when the path holds no image.
     */
    public Drawable getDrawable(String path, float scale) {
        Bitmap bitmap = null;
        try {
            // A missing resource gives null here, not an exception, and ends in the null return
            // below.
            InputStream in = SDKDrawableUtil.class.getClassLoader().getResourceAsStream(path);
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Logger.i("SDKDrawableUtil no image at " + path);
            return null;
        }
        if (scale != 1f) {
            // Sizes truncate and never drop below 1: scale 0.5 on 3x5 gives 1x2, and 0.1 on 5x5
            // gives 1x1.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        return new BitmapDrawable(mContext.getResources(), bitmap);
    }
}
