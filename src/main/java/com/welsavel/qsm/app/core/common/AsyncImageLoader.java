/*
 * Downloads images with a shared HTTP client. It either decodes them to bitmaps scaled to a target
 * width or saves the raw bytes in the app's files directory, and it reads saved images back as
 * drawables. Downloads block the calling thread. loadImageByUrl sets the public filePath before
 * any download, so callers read it after the call, and every call overwrites it.
 */
package com.welsavel.qsm.app.core.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片下载与本地图片读取（网络请求会阻塞，须在后台线程调用）
 */
public class AsyncImageLoader {
    private static final String TAG = "AsyncImageLoader";
    private static final OkHttpClient client = new OkHttpClient();

    private Context context;
    /**
     * 最近一次loadImageByUrl保存的文件路径
     */
    public String filePath;

    /**
     * @param context
     * @param isHidePicture 省流量模式（只影响列表图片的自动加载，这里的下载都由用户发起）
     */
    public AsyncImageLoader(Context context, boolean isHidePicture) {
        this.context = context;
    }

    /**
     * 下载图片并按宽度等比缩放
     *
     * @param url
     * @param width 目标宽度
     * @return 下载或解码失败返回null
     */
    public static Bitmap getBitmap(String url, int width) {
        try {
            byte[] bytes = download(url);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // A body that cannot be decoded gives a null bitmap, which is returned as is; an image
            // already at the target width is returned unscaled.
            if (bitmap == null || bitmap.getWidth() == width) {
                return bitmap;
            }
            // Keeps the aspect ratio with integer math, rounded down but never below 1: an 800x600
            // image scaled to width 400 gets height 600*400/800 = 300.
            int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            LogUtil.e(TAG, "下载图片失败：" + url, e);
            return null;
        }
    }

    /**
     * 下载图片保存到应用的文件目录，保存路径记在filePath
     *
     * @param url
     * @param fileName 文件名
     * @param isCover  "1":覆盖已下载的文件；其它:已下载过则直接使用
     * @param suffix   文件名后缀
     * @return 成功返回true
     */
    public boolean loadImageByUrl(String url, String fileName, String isCover, String suffix) {
        File file = new File(context.getFilesDir(), fileName + suffix);
        filePath = file.getAbsolutePath();
        // Any isCover other than "1", including null, reuses an existing file with no download.
        if (!"1".equals(isCover) && file.exists()) {
            return true;
        }
        try {
            byte[] bytes = download(url);
            try (FileOutputStream fs = new FileOutputStream(file)) {
                fs.write(bytes);
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "保存图片失败：" + url, e);
            // Removes a partly written file so a later call that does not overwrite won't reuse
            // it; filePath still names this deleted path.
            file.delete();
            return false;
        }
    }

    /**
     * 读取应用文件目录中的图片
     *
     * @param fileName
     * @return 文件不存在或不是图片时返回null
     */
    public Drawable getLogoFromPhone(String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static byte[] download(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body().bytes();
    }
}
