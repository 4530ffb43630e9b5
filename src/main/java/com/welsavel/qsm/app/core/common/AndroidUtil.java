/*
 * Static helpers for an Android app: asset copying and file deletion, bitmap and unit conversions,
 * device, package and network queries, menu-code lookups for permission ids and icons, dialog and
 * toast builders, intent and share dispatch from JSON, and WebView setup. Several helpers read or
 * write static state on BaseActivity (baseAct, baseContext, IsDialogShow, player, isPlaying,
 * activityList) and on APPConstants (ip, ipAddress), so they assume BaseActivity has already
 * recorded the current activity and context. The toast helpers share this class's own static
 * fields: one reused Toast, plus the last message and its time, so that a repeat within
 * TimeSpacing is dropped. isHuaWei and isMIUI read build.prop once and then cache their answer in
 * shared preferences through BusiUtil. Every dialog builder returns a Dialog it has not shown, so
 * the caller must call show(); in initDialogWithLayout the button handlers dismiss it and clear
 * BaseActivity.IsDialogShow.
 */
package com.welsavel.qsm.app.core.common;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.meituan.android.walle.WalleChannelReader;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.Md5Utils;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.LocalUserInfo;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.security.MD5;
import com.welsavel.qsm.app.core.share.ShareUtil;
import com.welsavel.qsm.app.core.views.CustomWebViewClient;
import com.welsavel.qsm.wise.seller.JoyinWiseApplication;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;
import com.welsavel.qsm.wise.seller.activity.print.LabelPrintConfirmActivity;
import com.welsavel.qsm.wise.seller.h5.PageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class AndroidUtil {

    private static final String TAG = "AndroidUtil";
    /**
     * Minimum gap in milliseconds before showToast shows the same message again; a different
     * message is shown whatever the gap.
     */
    private static int TimeSpacing = 2000;
    /**
     * Time of the last toast that showToast actually displayed, in epoch milliseconds; it is
     * updated only when a toast is shown, not when a repeat is suppressed.
     */
    private static long time;
    /**
     * Last message passed to showToast, whether or not it was displayed; the next message is
     * compared with it to detect repeats.
     */
    private static String oldMsg;
    /**
     * Single Toast reused by the three-argument showToastMessage; it is created lazily from the
     * first Context passed in, and after that only its text and duration change.
     */
    private static Toast toast;
    /**
     * Lowercased device brands that isPda treats as handheld terminals; the static initializer
     * fills it once, and lookups match Build.BRAND lowercased exactly.
     */
    private static Set<String> pdaSet = new HashSet<>();

    /**
     * System-property keys that isMIUI looks up in build.prop; the presence of any one of the
     * three makes the check true.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * EMUI相关的系统属性键
     */
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    /**
     * Together with KEY_EMUI_VERSION above and the key below, these are the properties isHuaWei
     * probes; the presence of any one of them marks the device.
     */
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    static {
        // Entries must stay lowercase, because isPda lowercases the brand before the lookup and a
        // mixed-case entry would never match.
        pdaSet.add("idata");
        pdaSet.add("zebra");
        pdaSet.add("urovo");
        pdaSet.add("sunmi");
        pdaSet.add("comet");
        pdaSet.add("newland");
        pdaSet.add("supoin");
        pdaSet.add("autoid");
        pdaSet.add("kaicom");
        pdaSet.add("tang");
        pdaSet.add("heroje");
        pdaSet.add("seuic");
        pdaSet.add("aibao");
    }

    /**
     * 检测某个应用程序是否安装
     * appName   package名字
     * true/false 存在/不存在
     */
    public static boolean checkAppIsExist(String appName) {
        // Null or empty names return false before the package manager is queried.
        if (StringUtil.isStringEmpty(appName)) {
            return false;
        }

        try {
            // Only whether the lookup succeeds matters; the returned ApplicationInfo is discarded.
            // GET_UNINSTALLED_PACKAGES also matches apps that were removed with their data kept,
            // so this can return true where isInstalled, which scans installed packages only,
            // returns false. BaseActivity.baseContext must already be set.
            BaseActivity.baseContext.getPackageManager().getApplicationInfo(appName, PackageManager.GET_UNINSTALLED_PACKAGES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 复制
     *
     * @param context
     * @param assetsFilename 资产目录下的文件名，只能在资产目录
     * @param targetFilePath 目标文件夹的路径
     * @param targetFilename 目标文件的文件名
     * @param isCover        是否覆盖原有文件
     */
    public static void copy(Context context, String assetsFilename, String targetFilePath, String targetFilename, boolean isCover) {
        // The two parts are joined with no separator, so targetFilePath must end with one; e.g.
        // "/data/x/" + "a.db" gives "/data/x/a.db", while "/data/x" + "a.db" would give
        // "/data/xa.db" in a different directory from the one created below.
        String fileAndPath = targetFilePath + targetFilename;
        File files = new File(targetFilePath);
        if (!files.exists()) {
            // mkdir creates only the last path level; if a parent is missing it returns false
            // without an error, and the later FileOutputStream then throws into the catch, which
            // only prints the exception.
            files.mkdir();
        }

        InputStream inputStream = null;
        FileOutputStream fs = null;
        try {
            // 要求覆盖原文件时，先删除原文件
            if (isCover) {
                // Deleting first makes the existence check below pass, so isCover=true forces a
                // fresh copy; with isCover=false an existing target is kept and nothing is read
                // from assets.
                File oldFile = new File(fileAndPath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }

            // 当没有此目标文件时，开始复制
            File touch = new File(fileAndPath);
            if (!touch.exists()) {
                LogUtil.d(TAG, "copy " + assetsFilename + " 文件开始");
                LogUtil.d(TAG, "文件目标路径 " + targetFilePath);
                // 资产目录下源文件
                inputStream = context.getResources().getAssets().open(assetsFilename);

                // 目标路径的文件
                fs = new FileOutputStream(fileAndPath);
                // Copies in 10 KB chunks; read returns -1 at end of stream, which ends the loop,
                // and a partial last chunk is written with its real byteCount.
                byte[] buffer = new byte[1024 * 10];
                int byteCount = 0;
                while ((byteCount = inputStream.read(buffer)) > 0) {
                    fs.write(buffer, 0, byteCount);
                }
                fs.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally so they are released even when opening or copying
            // throws; the end log line is written after a failure too, so it does not show that
            // the copy succeeded.
            try {
                if (fs != null)
                    fs.close();

                if (inputStream != null)
                    inputStream.close();
                LogUtil.d(TAG, "copy " + assetsFilename + " 文件结束");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Recursively mirrors an asset path into destinationPath, treating a path as a directory when
     * AssetManager.list returns any entries for it. An empty asset directory also lists nothing,
     * so it takes the file branch, where open throws; that exception and every other failure are
     * only printed, and the caller is never told.
     */
    public static void copyFilesFromAssets(Context context, String assetsPath, String destinationPath) {
        try {
            String fileNames[] = context.getAssets().list(assetsPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(destinationPath);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    // Child paths are joined with "/", the separator asset paths use; e.g.
                    // assetsPath "web" with entry "index.html" becomes "web/index.html", copied to
                    // destinationPath + "/index.html".
                    copyFilesFromAssets(context, assetsPath + "/" + fileName, destinationPath + "/" + fileName);
                }
            } else {//如果是文件
                // try-with-resources closes both streams even when a read or write throws; an
                // existing destination file is overwritten, because FileOutputStream truncates it
                // on open.
                try (InputStream is = context.getAssets().open(assetsPath);
                     FileOutputStream fos = new FileOutputStream(new File(destinationPath))) {
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建bitmap
     *
     * @param width
     * @param height
     * @param config
     * @return
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Returns null instead of throwing when the allocation runs out of memory, so callers must
        // handle a null bitmap; other errors, such as IllegalArgumentException for a non-positive
        // size, are not caught here.
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     *                 或文件夹
     */
    public static boolean delete(final String filePath) {
        // Returns false for a missing path; otherwise it hands off to the single-file delete or
        // the recursive directory delete and returns that result.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return deleteSingleFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }


    /**
     * 删除文件夹以及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    private static boolean deleteDirectory(String filePath) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // A trailing separator is appended so that "a/b" and "a/b/" are handled the same.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // Children are deleted depth first; the first child that fails to delete stops the loop,
        // the remaining entries and this directory stay in place, and false is returned.
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        // The directory can only be removed once it is empty, which is why it is deleted after
        // every child has gone.
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            LogUtil.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + filePath + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    private static boolean deleteSingleFile(String filePath) {
        // Missing paths and directories both return false, so this never removes a directory, even
        // when given one.
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtil.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath + "成功！");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 根据手机的分辨率从dip的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Scales by display density and adds 0.5 before truncating, which rounds to the nearest
        // pixel; e.g. 10.3 dp at density 3.0 gives 30.9 + 0.5 = 31.4, returned as 31.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 把Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // Uses the drawable's intrinsic size; drawables without one report -1, and
        // Bitmap.createBitmap then throws for the non-positive size, so callers must pass a
        // drawable with a real width and height.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // Non-opaque drawables get ARGB_8888 to keep their alpha; opaque ones get RGB_565, which
        // has no alpha channel and uses two bytes per pixel instead of four.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // setBounds must come before draw, because a drawable paints into its bounds; here the
        // bounds match the bitmap, so the drawable fills it exactly.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 通过反射将Activity的屏幕方向重置为未指定
     *
     * @param activity
     * @return
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            // Reads Activity's private mActivityInfo field by reflection and changes its
            // screenOrientation in place. If the field is absent or access is refused, the
            // exception is caught, the orientation stays as it was, and false is returned.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取开发软件版本号
     *
     * @param ctx
     * @return
     */
    public static String getAppVersionName(Context ctx) {
        // Returns "" when the version name is null or empty or the lookup throws, so callers never
        // get null here, unlike getProgramVersionName.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogUtil.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }


    /**
     * 获取渠道号
     *
     * @param context
     * @return 如果没有获取成功，返回默认渠道号
     */
    public static String getChannelName(Activity context) {
        // Reads the channel with WalleChannelReader; a null or empty result is replaced by the
        // fixed default below.
        String channelName = WalleChannelReader.getChannel(context);
        if (StringUtil.isStringEmpty(channelName)) {
            channelName = "app.joyinwise";
        }
        return channelName;
    }

    /**
     * 获取渠道号
     *
     * @param context
     * @return 如果没有获取成功，返回默认渠道号
     */
    public static String getChannelName(Context context) {
        // Same logic as the Activity overload, for callers that only hold a Context.
        String channelName = WalleChannelReader.getChannel(context);
        if (StringUtil.isStringEmpty(channelName)) {
            channelName = "app.joyinwise";
        }
        return channelName;
    }

    /**
     * 获取联系人数据
     *
     * @param context
     * @param contactData
     * @return
     */
    public static JsonObject getContact(Context context, Uri contactData) {
        // The query on contactData projects _ID and DISPLAY_NAME in that order, so column 0 is
        // read below as the id and column 1 as the name.
        String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

        final String ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
        // Only the first row of this cursor is used; if the cursor is null or empty, the returned
        // object has no properties.
        Cursor cursor = context.getContentResolver().query(contactData, PHONES_PROJECTION, null, null, null);
        JsonObject object = new JsonObject();

        if (cursor != null && cursor.moveToFirst()) {
            long contactId = cursor.getLong(0);
            String name = cursor.getString(1);
            String[] phoneProjection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

            object.addProperty("id", contactId);
            object.addProperty("ClientName", name);

            // The id from column 0 is concatenated into the CONTACT_ID selection; as a long it
            // needs no quoting.
            Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, ID + "=" + contactId, null, null);
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                // index counts phone rows: the first three numbers go to LinkPhone,
                // BackupLinkPhoneOne and BackupLinkPhoneTwo in cursor order, and later rows are
                // read but not stored. E.g. a contact with four numbers fills the three keys and
                // drops the fourth.
                int index = 0;
                do {
                    if (index == 0) {
                        object.addProperty("LinkPhone", phoneCursor.getString(0));
                    } else if (index == 1) {
                        object.addProperty("BackupLinkPhoneOne", phoneCursor.getString(0));
                    } else if (index == 2) {
                        object.addProperty("BackupLinkPhoneTwo", phoneCursor.getString(0));
                    }
                    index++;
                } while (phoneCursor.moveToNext());
            }
            phoneCursor.close();

            // A null projection returns all columns, so the address column is found by name with
            // getColumnIndex.
            Cursor addsCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                    ID + " = " + contactId,
                    null, null);
            if (addsCursor != null && addsCursor.moveToFirst()) {
                // Every address row writes the same ClientAddrss key, so the last row's address
                // replaces earlier ones.
                do {
                    String address = addsCursor.getString(addsCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA1));
                    object.addProperty("ClientAddrss", address);
                } while (addsCursor.moveToNext());
            }
            addsCursor.close();
        }
        // The outer cursor is closed only after both inner queries have used contactId.
        if (cursor != null) {
            cursor.close();
        }
        return object;
    }

    /**
     * 获取默认的logo
     */
    public static Integer getDefaultIcon() {
        // Boxed resource id of the bundled logo, the same drawable that getRectIcon falls back to.
        return R.drawable.icon_logo;
    }


    /**
     * 获取手机制造商 品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取设备唯一标识
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        //同意了隐私政策
        if (!BusiUtil.getSharedPreferencesValue(context, "IsAgree", false)) {
            // Unless the IsAgree preference is set (it defaults to false), no identifier is built
            // and "" is returned.
            return "";
        }

        String m_szImei = "";
        // Prefers the OAID held by JoyinWiseApplication, hashed with Md5Utils; only when that is
        // empty does it fall back to UniqueIdUtil's id hashed with MD5.md5. Either way the caller
        // receives a hash, not the raw identifier.
        if(StringUtil.isStringNotEmpty(JoyinWiseApplication.getOaid())){//优先使用OAID，为空时使用自定义唯一标识
            m_szImei = Md5Utils.getMD5(JoyinWiseApplication.getOaid());
        }else{

            try {
                m_szImei = UniqueIdUtil.getUniqueId();
                m_szImei = MD5.md5(m_szImei);
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while building or hashing the fallback id yields "" rather than a
                // partial value.
                m_szImei = "";
            }
        }

        return m_szImei;
    }


    /**
     * 获取ip地址
     */
    public static void getIPAddress() {
        // Makes a blocking POST with an empty JSON body through execute(), so it must run off the
        // main thread, where Android rejects network calls. Results go to the static
        // APPConstants.ip and ipAddress rather than to a return value.
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(APPConstants.JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url("https://whois.pconline.com.cn/ipJson.jsp")
                .post(body)
                .build();
        try {
            Response response = client.newCall(request).execute();
            // Only a 200 response is parsed; any other code closes the body and leaves
            // APPConstants unchanged, as does any exception, which is only printed.
            if (response.code() == 200) {
                String rpstr = response.body().string();
                LogUtil.d("TAG", "rpstr:" + rpstr);

                // The body is cut in three steps: drop everything up to and including the first
                // '{', drop the last two characters, then keep the span from the next '{' through
                // the first '}' after it. E.g. a body f({"a":{"ip":"1"}}); becomes
                // "a":{"ip":"1"}}); then "a":{"ip":"1"}} and finally {"ip":"1"}. A body with no
                // '{' clears both values to "".
                if (rpstr.indexOf("{") > -1) {
                    rpstr = rpstr.substring(rpstr.indexOf("{") + 1);
                    rpstr = rpstr.substring(0, rpstr.length() - 2);
                    rpstr = rpstr.substring(rpstr.indexOf("{"), rpstr.indexOf("}") + 1);
                    JSONObject obj = new JSONObject(rpstr);
                    // ip is assigned before pro and city are read, so a body missing either of
                    // those updates ip, throws into the catch, and leaves ipAddress at its old
                    // value.
                    APPConstants.ip = obj.getString("ip");
                    // ipAddress is the two fields joined with no separator.
                    APPConstants.ipAddress = obj.getString("pro") + obj.getString("city");
                } else {
                    APPConstants.ip = "";
                    APPConstants.ipAddress = "";
                }
            } else {
                // The body is closed explicitly only on this path; on the 200 path, string() reads
                // it to the end and closes it.
                response.body().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到图片的logo
     * @param context
     * @param activity
     * @return
     */
    public static Bitmap getIcon(Context context, Activity activity) {
        // getRectIcon never returns null, because it falls back to the bundled logo, so this
        // returns either the stored logo or the logo resource as a bitmap. The cast requires a
        // BitmapDrawable; any other drawable type throws ClassCastException.
        Drawable drawable = getRectIcon(context, activity);
        if(drawable == null){
            return null;
        }else{
            return ((BitmapDrawable) drawable).getBitmap();
        }
    }

    /**
     * 根据登录名得到图片的logo
     * @param context
     * @param loginname
     * @return
     */
    public static Bitmap getIcon(Context context, String loginname) {
        // Same as the Activity overload, but uses the given login name directly instead of
        // resolving the current user.
        Drawable drawable = getRectIcon(context, loginname);
        if(drawable == null){
            return null;
        }else{
            return ((BitmapDrawable) drawable).getBitmap();
        }
    }


    /**
     * 根据业务类型得到权限代码
     *
     * @param busType
     * @return
     */
    public static String getMenuIdByType(int busType) {
        // Maps a business-type code to a permission menu id. Codes with no case, and 601, whose
        // case sets nothing, return "", so callers can treat an empty result as no mapping. Most
        // cases return a MenuId constant and a few return literal ids; e.g. 108 returns "100304"
        // and 999 returns "".
        String menuId = "";
        switch (busType) {
            case 101:
                menuId = MenuId.saleMenuId;
                break;
            case 102:
                menuId = MenuId.saleReturnMenuId;
                break;
            case 103:
                menuId = MenuId.buyMenuId;
                break;
            case 104:
                menuId = MenuId.buyReturnMenuId;
                break;
            case 105:
                menuId = MenuId.invMenuId;
                break;
            case 106:
                menuId = MenuId.transferMenuId;
                break;
            case 107:
                menuId = MenuId.saleToOrderMenuId;
                break;
            case 108:
                menuId = "100304";
                break;
            case 109:
                menuId = MenuId.querystockcountMenuId;
                break;
            case 110:
                menuId = MenuId.snMenuId;
                break;
            case 111:
                menuId = MenuId.outMenuId;
                break;
            case 112:
                menuId = MenuId.inMenuId;
                break;
            case 201:
                menuId = MenuId.incomeAndPayMenuId;
                break;
            case 203:
                menuId = MenuId.clientReceiveMenuId;
                break;
            case 204:
                menuId = MenuId.supplierPayMenuId;
                break;
            case 205:
                menuId = MenuId.fundFlowMenuId;
                break;
            case 206:
                menuId = MenuId.accountTranMunuId;
                break;
            case 207:
                menuId = MenuId.clearanceMenuId;
                break;
            case 208:
                menuId = MenuId.saleInvoiceMenuId;
                break;
            case 209:
                menuId = MenuId.costSharingMenuId;
                break;
            case 301:
                menuId = MenuId.clientMenuId;
                break;
            case 302:
                menuId = MenuId.supplierMenuId;
                break;
            case 303:
                menuId = MenuId.royaltyMenuId;
                break;
            case 501:
                menuId = MenuId.productMenuId;
                break;
            case 502:
                menuId = "140102";
                break;
            case 503:
                menuId = "140103";
                break;
            case 505:
                menuId = MenuId.accountMenuId;
                break;
            case 506:
                menuId = MenuId.branchMenuId;
                break;
            case 507:
                menuId = MenuId.warehouseMenuId;
                break;
            case 508:
                menuId = MenuId.initMenuId;
                break;
            case 513:
                menuId = MenuId.netProductMenuId;
                break;
            case 556:
                menuId = MenuId.noticeMenuId;
                break;
            // Listed without an id, so 601 returns the same empty string as an unmapped code.
            case 601:
                break;
            case 700:
                menuId = MenuId.saleOrderMenuId;
                break;
            case 701:
                menuId = MenuId.buyOrderMenuId;
                break;
            case 801:
                menuId = "1801011";
                break;
            case 802:
                menuId = MenuId.tcMenuId;
                break;
            case 803:
                menuId = "160401";
                break;
            case 804:
                menuId = "160501";
                break;
            case 805:
                menuId = MenuId.tjMenuId;
                break;
            case 807:
                menuId = MenuId.messageMenuId;
                break;
            case 810:
                menuId = "180102";
                break;
            case 907:
                menuId = "1001001";
                break;
            case 908:
                menuId = MenuId.orderSaleMunuId;
                break;
            case 916:
                menuId = MenuId.QPBMenuId;
                break;
            case 919:
                menuId = MenuId.qpbtrackMenuId;
                break;
            case 2031:
                menuId = MenuId.receiveMenuId;
                break;
            case 2041:
                menuId = MenuId.payMenuId;
                break;
            case 100103:
                menuId = MenuId.saleExchangeMenuId;
                break;
            case 100701:
                menuId = MenuId.clientVisitMenuId;
                break;
            case 110401:
                menuId = MenuId.pjMenuId;
                break;
            case 110601:
                menuId = MenuId.costAdjustmentMenuId;
                break;
            case 120501:
                menuId = MenuId.buyInvoiceMenuId;
                break;
            //销售统计相关报表
            case 130101:
                menuId = MenuId.saleTrendReportMenuId;
                break;
            case 130102:
                menuId = MenuId.productSaleRankReportMenuId;
                break;
            case 130103:
                menuId = MenuId.clientSaleRateReportMenuId;
                break;
            case 130104:
                menuId = MenuId.saleDetailReportMenuId;
                break;
            case 130105:
                menuId = MenuId.saleGiftReportMenuId;
                break;
            case 130109:
                menuId = MenuId.saleReportByWarehouseMenuId;
                break;
            //采购统计相关报表
            case 130201:
                menuId = MenuId.buyTrendReportMenuId;
                break;
            case 130202:
                menuId = MenuId.productBuyRankReportMenuId;
                break;
            case 130203:
                menuId = MenuId.supplierBuyRateMenuId;
                break;
            case 130204:
                menuId = MenuId.buyGiftReportMenuId;
                break;
            //进销存统计相关报表
            case 130301:
                menuId = MenuId.saleBuyMenuId;
                break;
            case 130302:
                menuId = MenuId.productStockChanageReportMenuId;
                break;
            case 130303:
                menuId = MenuId.stockTurnAnalyseMenuId;
                break;
            case 130304:
                menuId = MenuId.stockKeepAnalyseReportMenuId;
                break;
            case 130307:
                menuId = MenuId.transferReportForProductMenuId;
                break;
            case 130308:
                menuId = MenuId.invtakReportForProductMenuId;
                break;
            //财务统计相关报表
            case 130401:
                menuId = MenuId.emReportMenuId;
                break;
            case 130404:
                menuId = MenuId.profitReportMenuId;
                break;
            case 130501:
                menuId = MenuId.productBestSaleMenuId;
                break;
            case 130502:
                menuId = MenuId.productUnableSaleMenuId;
                break;
            case 130601:
                menuId = MenuId.rfmReportMenuId;
                break;
            case 130701:
                menuId = MenuId.moneyClearMenuId;
                break;
            case 170101:
                menuId = MenuId.clientLineMenuId;
                break;
            case 180101:
                menuId = MenuId.installMenuId;
                break;
            case 180201:
                menuId = MenuId.repairMenuId;
                break;
            case 190131:
                menuId = MenuId.deliveryMenuId;
                break;
        }
        return menuId;
    }

    /**
     * 获取对应单据的icon
     *
     * @param busType
     * @return
     */
    public static int getMenuItemIcon(int busType) {
        // Starts at icon_101 and keeps it for any code that is not listed. Many cases pick a
        // household_ variant when BusiUtil.isHouseholdApp() is true; some use one drawable in both
        // builds; and some set an icon only outside the household build, so in that build they
        // keep icon_101. E.g. 118 gives icon_118 normally and icon_101 in the household build, and
        // 9999 gives icon_101 in both.
        int icon = R.drawable.icon_101;

        switch (busType) {
            case 101:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_101 : R.drawable.icon_101;
                break;
            case 102:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_102 : R.drawable.icon_102;
                break;
            case 103:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_103 : R.drawable.icon_103;
                break;
            case 104:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_104 : R.drawable.icon_104;
                break;
            case 105:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_105 : R.drawable.icon_105;
                break;
            case 106:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_106 : R.drawable.icon_106;
                break;
            case 107:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_107 : R.drawable.icon_107;
                break;
            case 109:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_109 : R.drawable.icon_109;
                break;
            case 110:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_110 : R.drawable.icon_110;
                break;
            case 111:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_111 : R.drawable.icon_111;
                break;
            case 112:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_112 : R.drawable.icon_112;
                break;
            case 113:
                icon = R.drawable.icon_113;
                break;
            case 114:
                icon = R.drawable.icon_114;
                break;
            case 115:
                icon = R.drawable.icon_115;
                break;
            case 116:
                icon = R.drawable.icon_116;
                break;
            case 117:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_117 : R.drawable.icon_117;
                break;
            case 118:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_118;
                }
                break;
            case 199:
                icon = R.drawable.icon_199;
                break;
            case 201:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_201 : R.drawable.icon_201;
                break;
            case 203:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_203 : R.drawable.icon_203;
                break;
            case 204:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_204 : R.drawable.icon_204;
                break;
            case 205:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_205 : R.drawable.icon_205;
                break;
            case 206:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_206 : R.drawable.icon_206;
                break;
            case 207:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_207 : R.drawable.icon_207;
                break;
            case 208:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_208 : R.drawable.icon_208;
                break;
            case 209:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_209 : R.drawable.icon_209;
                break;
            case 210:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_210 : R.drawable.icon_210;
                break;
            case 301:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_301 : R.drawable.icon_301;
                break;
            case 302:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_302 : R.drawable.icon_302;
                break;
            case 303:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_303 : R.drawable.icon_303;
                break;
            case 450:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_450 : R.drawable.icon_450;
                break;
            case 451:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_451;
                }
                break;
            case 452:
                icon = R.drawable.icon_452;
                break;
            // 501 and 5011 fall through to share one icon pair.
            case 501:
            case 5011:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_501 : R.drawable.icon_501;
                break;
            case 505:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_505 : R.drawable.icon_505;
                break;
            case 506:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_506 : R.drawable.icon_506;
                break;
            case 507:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_507 : R.drawable.icon_507;
                break;
            case 508:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_508 : R.drawable.icon_508;
                break;
            case 509:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_509 : R.drawable.icon_509;
                break;
            case 510:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_510 : R.drawable.icon_510;
                break;
            case 511:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_511 : R.drawable.icon_511;
                break;
            case 512:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_512 : R.drawable.icon_512;
                break;
            case 513:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_513 : R.drawable.icon_513;
                break;
            case 514:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_514 : R.drawable.icon_514;
                break;
            case 515:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_515;
                }
                break;
            case 555:
                icon = R.drawable.gift_icon;
                break;
            case 556:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_556 : R.drawable.icon_556;
                break;
            case 557:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_557 : R.drawable.icon_557;
                break;
            case 558:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_558 : R.drawable.icon_558;
                break;
            case 559:
                icon = R.drawable.icon_559;
                break;
            case 560:
                icon = R.drawable.icon_560;
                break;
            case 561:
                icon = R.drawable.icon_561;
                break;
            case 562:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_562 : R.drawable.icon_562;
                break;
            case 563:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_563 : R.drawable.icon_563;
                break;
            case 564:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_store_set_icon : R.drawable.store_set_icon;
                break;
            case 565:
                icon = R.drawable.icon_565;
                break;
            case 599:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_599 : R.drawable.icon_599;
                break;
            case 700:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_700 : R.drawable.icon_700;
                break;
            case 701:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_701 : R.drawable.icon_701;
                break;
            case 801:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_801;
                }
                break;
            case 802:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_802 : R.drawable.icon_802;
                break;
            case 805:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_805 : R.drawable.icon_805;
                break;
            case 806:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_806 : R.drawable.icon_806;
                break;
            case 807:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_807 : R.drawable.icon_807;
                break;
            case 810:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_810;
                }
                break;
            case 900:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_900;
                }
                break;
            case 901:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_901;
                }
                break;
            case 902:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_902;
                }
                break;
            case 903:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_903;
                }
                break;
            case 904:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_904;
                }
                break;
            case 905:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_905;
                }
                break;
            case 906:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_906;
                }
                break;
            case 907:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_907;
                }
                break;
            case 908:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_908 : R.drawable.icon_908;
                break;
            case 909:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_909;
                }
                break;
            case 914:
                icon = R.drawable.icon_914;
                break;
            case 915:
                icon = R.drawable.icon_915;
                break;
            case 916:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_916 : R.drawable.icon_916;
                break;
            case 917:
                icon = R.drawable.icon_917;
                break;
            case 918:
                icon = R.drawable.icon_918;
                break;
            case 919:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_919 : R.drawable.icon_919;
                break;
            case 920:
                icon = R.drawable.icon_920;
                break;
            case 1803:
                icon = R.drawable.icon_1803;
                break;
            case 2031:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_2031 : R.drawable.icon_2031;
                break;
            case 2041:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_2041 : R.drawable.icon_2041;
                break;
            // A household drawable used in both builds, as are the ones for 110401, 130801,
            // 130901, 180101, 180201 and 190111.
            case 3011:
                icon = R.drawable.household_icon_3011;
                break;
            case 100103:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_100103 : R.drawable.icon_100103;
                break;
            case 100104:
                icon = R.drawable.icon_100104;
                break;
            case 100603:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_100603 : R.drawable.icon_100603;
                break;
            case 100701:
                if (!BusiUtil.isHouseholdApp()) {
                    icon = R.drawable.icon_100701;
                }
                break;
            case 110401:
                icon = R.drawable.household_icon_110401;
                break;
            case 110601:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_110601 : R.drawable.icon_110601;
                break;
            case 120501:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_120501 : R.drawable.icon_120501;
                break;
            //销售统计相关报表
            case 130101:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130101 : R.drawable.icon_130101;
                break;
            case 130102:
                icon = R.drawable.icon_130102;
                break;
            case 130103:
                icon = R.drawable.icon_130103;
                break;
            case 130104:
                icon = R.drawable.icon_130104;
                break;
            case 130105:
                icon = R.drawable.icon_130105;
                break;
            case 130106:
                icon = R.drawable.icon_130106;
                break;
            case 130107:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130107 : R.drawable.icon_130107;
                break;
            case 130108:
                icon = R.drawable.icon_130108;
                break;
            case 130109:
                icon = R.drawable.icon_130109;
                break;
            //采购统计相关报表
            case 130201:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130201 : R.drawable.icon_130201;
                break;
            case 130202:
                icon = R.drawable.icon_130202;
                break;
            case 130203:
                icon = R.drawable.icon_130203;
                break;
            case 130204:
                icon = R.drawable.icon_130204;
                break;
            case 130205:
                icon = R.drawable.icon_130205;
                break;
            //进销存统计相关报表
            case 130301:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130301 : R.drawable.icon_130301;
                break;
            case 130302:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130302 : R.drawable.icon_130302;
                break;
            case 130303:
                icon = R.drawable.icon_130303;
                break;
            case 130304:
                icon = R.drawable.icon_130304;
                break;
            case 130305:
                icon = R.drawable.icon_130305;
                break;
            case 130306:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130306 : R.drawable.icon_130306;
                break;
            case 130307:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130307 : R.drawable.icon_130307;
                break;
            case 130308:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130308 : R.drawable.icon_130308;
                break;
            //财务统计相关报表
            case 130401:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130401 : R.drawable.icon_130401;
                break;
            case 130402:
                icon = R.drawable.icon_130402;
                break;
            case 130403:
                icon = R.drawable.icon_130403;
                break;
            case 130404:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130404 : R.drawable.icon_130404;
                break;
            case 130501:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130501 : R.drawable.icon_130501;
                break;
            case 130502:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130502 : R.drawable.icon_130502;
                break;
            case 130503:
                icon = R.drawable.icon_130503;
                break;
            case 130504:
                icon = R.drawable.icon_130504;
                break;
            case 130601:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130601 : R.drawable.icon_130601;
                break;
            case 130602:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130602 : R.drawable.icon_130602;
                break;
            case 130603:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130603 : R.drawable.icon_130603;
                break;
            case 130604:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130604 : R.drawable.icon_130604;
                break;
            case 130701:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130701 : R.drawable.icon_130701;
                break;
            case 130801:
                icon = R.drawable.household_icon_130801;
                break;
            case 130901:
                icon = R.drawable.household_icon_130901;
                break;
            case 130907:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_130907 : R.drawable.icon_130907;
                break;
            case 130999:
                icon = R.drawable.icon_130999;
                break;
            case 160602:
                icon = R.drawable.icon_160602;
                break;
            case 170100:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_170100 : R.drawable.icon_170100;
                break;
            case 170101:
                icon = R.drawable.icon_170101;
                break;
            case 180100:
                icon = R.drawable.icon_180100;
                break;
            case 180101:
                icon = R.drawable.household_icon_180101;
                break;
            case 180201:
                icon = R.drawable.household_icon_180201;
                break;
            case 180401:
                icon = R.drawable.icon_180401;
                break;
            case 180501:
                icon = R.drawable.icon_180501;
                break;
            case 180888:
                icon = R.drawable.icon_180888;
                break;
            case 180999:
                icon = R.drawable.icon_180999;
                break;
            case 190111:
                icon = R.drawable.household_icon_190111;
                break;
            case 190131:
                icon = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_190131 : R.drawable.icon_190131;
                break;
        }
        return icon;
    }

    /**
     * 根据单据的代码获取相应的顶部Logo图标，新增单据可以参照此逻辑使用
     *
     * @param menuId
     * @return
     */
    public static int getMenuItemIconByMenuId(String menuId) {
        // Icon lookup keyed by menu id instead of business type. The ids are tested in chain
        // order, so the first equal id wins, and menuId must be non-null because equals is called
        // on it. Ids that match no test keep the icon_101 default, and so do the eleven empty
        // branches, such as profitReportMenuId and onlineConsultationMenuId.
        int iconResId = R.drawable.icon_101;
        if (menuId.equals(MenuId.messageMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_807 : R.drawable.icon_807;
        } else if (menuId.equals(MenuId.costAdjustmentMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_110601 : R.drawable.icon_110601;
        } else if (menuId.equals(MenuId.shopManageMenuId)) {
            iconResId = R.drawable.household_icon_140999;
        } else if (menuId.equals(MenuId.netProductMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_513 : R.drawable.icon_513;
        } else if (menuId.equals(MenuId.pjMenuId)) {
            iconResId = R.drawable.household_icon_110401;
        } else if (menuId.equals(MenuId.product01MenuId)) {
            // product01MenuId and product02MenuId share one drawable in both builds.
            iconResId = R.drawable.household_icon_14010101;
        } else if (menuId.equals(MenuId.product02MenuId)) {
            iconResId = R.drawable.household_icon_14010101;
        } else if (menuId.equals(MenuId.saleMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_101 : R.drawable.icon_101;
        } else if (menuId.equals(MenuId.saleReturnMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_102 : R.drawable.icon_102;
        } else if (menuId.equals(MenuId.saleExchangeMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_100103 : R.drawable.icon_100103;
        } else if (menuId.equals(MenuId.buyInvoiceMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_120501 : R.drawable.icon_120501;
        } else if (menuId.equals(MenuId.saleToOrderMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_107 : R.drawable.icon_107;
        } else if (menuId.equals(MenuId.buyMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_103 : R.drawable.icon_103;
        } else if (menuId.equals(MenuId.buyReturnMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_104 : R.drawable.icon_104;
        } else if (menuId.equals(MenuId.invMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_105 : R.drawable.icon_105;
        } else if (menuId.equals(MenuId.transferMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_106 : R.drawable.icon_106;
        } else if (menuId.equals(MenuId.querystockcountMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_109 : R.drawable.icon_109;
        } else if (menuId.equals(MenuId.branchMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_506 : R.drawable.icon_506;
        } else if (menuId.equals(MenuId.snMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_110 : R.drawable.icon_110;
        } else if (menuId.equals(MenuId.outMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_111 : R.drawable.icon_111;
        } else if (menuId.equals(MenuId.inMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_112 : R.drawable.icon_112;
        } else if (menuId.equals(MenuId.incomeAndPayMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_201 : R.drawable.icon_201;
        } else if (menuId.equals(MenuId.clientReceiveMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_203 : R.drawable.icon_203;
        } else if (menuId.equals(MenuId.receiveMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_2031 : R.drawable.icon_2031;
        } else if (menuId.equals(MenuId.supplierPayMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_204 : R.drawable.icon_204;
        } else if (menuId.equals(MenuId.payMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_2041 : R.drawable.icon_2041;
        } else if (menuId.equals(MenuId.fundFlowMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_205 : R.drawable.icon_205;
        } else if (menuId.equals(MenuId.accountTranMunuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_206 : R.drawable.icon_206;
        } else if (menuId.equals(MenuId.clearanceMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_207 : R.drawable.icon_207;
        } else if (menuId.equals(MenuId.saleInvoiceMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_208 : R.drawable.icon_208;
        } else if (menuId.equals(MenuId.costSharingMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_209 : R.drawable.icon_209;
        } else if (menuId.equals(MenuId.clientMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_301 : R.drawable.icon_301;
        } else if (menuId.equals(MenuId.supplierMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_302 : R.drawable.icon_302;
        } else if (menuId.equals(MenuId.royaltyMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_303 : R.drawable.icon_303;
        } else if (menuId.equals(MenuId.profitReportMenuId)) {
        } else if (menuId.equals(MenuId.emReportMenuId)) {
        } else if (menuId.equals(MenuId.rfmReportMenuId)) {
        } else if (menuId.equals(MenuId.saleDetailReportMenuId)) {
        } else if (menuId.equals(MenuId.productStockChanageReportMenuId)) {
        } else if (menuId.equals(MenuId.productBestSaleMenuId)) {
        } else if (menuId.equals(MenuId.productUnableSaleMenuId)) {
        } else if (menuId.equals(MenuId.stockTurnAnalyseMenuId)) {
        } else if (menuId.equals(MenuId.saleGiftReportMenuId)) {
        } else if (menuId.equals(MenuId.buyGiftReportMenuId)) {
        } else if (menuId.equals(MenuId.productMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_501 : R.drawable.icon_501;
        } else if (menuId.equals(MenuId.accountMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_505 : R.drawable.icon_505;
        } else if (menuId.equals(MenuId.warehouseMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_507 : R.drawable.icon_507;
        } else if (menuId.equals(MenuId.initMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_508 : R.drawable.icon_508;
        } else if (menuId.equals(MenuId.saleOrderMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_700 : R.drawable.icon_700;
        } else if (menuId.equals(MenuId.buyOrderMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_701 : R.drawable.icon_701;
        } else if (menuId.equals(MenuId.onlineConsultationMenuId)) {
        } else if (menuId.equals(MenuId.orderSaleMunuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_908 : R.drawable.icon_908;
        } else if (menuId.equals(MenuId.qpbMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_916 : R.drawable.icon_916;
        } else if (menuId.equals(MenuId.qpbtrackMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_919 : R.drawable.icon_919;
        } else if (menuId.equals(MenuId.faultTypeMenuId)) {
            iconResId = R.drawable.household_icon_190111;
        } else if (menuId.equals(MenuId.installMenuId)) {
            iconResId = R.drawable.household_icon_180101;
        } else if (menuId.equals(MenuId.repairMenuId)) {
            iconResId = R.drawable.household_icon_180201;
        } else if (menuId.equals(MenuId.onlineRepairMenuId)) {
            iconResId = R.drawable.household_icon_1802011;
        } else if (menuId.equals(MenuId.assemblyMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_117 : R.drawable.icon_117;
        } else if (menuId.equals(MenuId.tjMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_805 : R.drawable.icon_805;
        } else if (menuId.equals(MenuId.tcMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_802 : R.drawable.icon_802;
        } else if (menuId.equals(MenuId.deliveryMenuId)) {
            iconResId = BusiUtil.isHouseholdApp() ? R.drawable.household_icon_190131 : R.drawable.icon_190131;
        } else if (menuId.equals(MenuId.deliveryReportMenuId)) {
            iconResId = R.drawable.household_icon_130907;
        }
        return iconResId;
    }

    /**
     * 判断是否处于wifi网络  获取当前的网络类型
     *
     * @param context
     * @return
     */
    public static String getNetWorkType(Context context) {
        // 获取代表联网状态的NetWorkInfo对象
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, not an empty string; comparisons written as
        // "wifi".equals(...), as in isCanLoadWebPicture, handle that without a null check.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return null;
        } else {
            // Type names are lowercased, so the wifi type yields "wifi". Any other type returns
            // its lowercased extra info when present, else its lowercased type name; e.g. a mobile
            // network with no extra info gives "mobile".
            String info = networkInfo.getTypeName().toLowerCase(); // WIFI/MOBILE
            if ("wifi".equals(info)) {
                return "wifi";
            } else {
                String extraInfo = networkInfo.getExtraInfo();
                if (StringUtil.isStringEmpty(extraInfo)) {
                    info = networkInfo.getTypeName().toLowerCase(); // WIFI/MOBILE
                } else {
                    info = extraInfo.toLowerCase();
                }
            }
            return info;
        }
    }


    /**
     * 获取手机系统版本
     *
     * @param context
     * @return
     */
    public static String getOSVersion(Context context) {
        return Build.VERSION.RELEASE;
    }


    /**
     * 获取oaid
     * @return
     */
    public static String getOaid(){
        // Delegates to JoyinWiseApplication; getDeviceId hashes this same value when it is
        // non-empty.
        return JoyinWiseApplication.getOaid();
    }


    /**
     * 获取程序的包名
     *
     * @return
     */
    public static String getPakeageName() {
        // Reads the package name through PackageInfo, using the application context from
        // JoyinWiseApplication; a missing package or a null context is caught and "" is returned.
        String pakageName = "";
        try {
            PackageInfo packageInfo = JoyinWiseApplication.getContext().getPackageManager().getPackageInfo(JoyinWiseApplication.getContext().getPackageName(), 0);
            if (packageInfo != null)
                pakageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
        return pakageName;
    }

    /**
     * 获取手机型号
     *
     * @param
     * @return
     */
    public static String getPhoneMode() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取程序版本
     *
     * @param context
     * @return
     */
    public static String getProgramVersionName(Context context) {
        // Unlike getAppVersionName, this can return null when the manifest has no versionName, and
        // it catches only NameNotFoundException.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 得到圆角图片
     *
     * @param context
     * @param activity
     * @return
     */
    public static Drawable getRectIcon(Context context, Activity activity) {
        // The logo is keyed by login name: UserLoginInfo's value is used first, and
        // LocalUserInfo's stored name when that is empty.
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader(context, BaseActivity.isHidePicture);
        SharedPreferences settings = context.getSharedPreferences(APPConstants.SharedPreferences_URL, android.content.Context.MODE_PRIVATE);
        String loginname = UserLoginInfo.getInstances().getUserLoginName();
        if (StringUtil.isStringEmpty(loginname)) {
            loginname = LocalUserInfo.getInstances(activity).getLoginName();
        }
        // The preference "<login>_Circle_ContactLogo" works as a flag: only a value that contains
        // '.' leads to loading "<login>_Circle_LOGO.jpg" from local storage. E.g. login u1 with
        // the flag "a.jpg" loads u1_Circle_LOGO.jpg, while the flag "abc" loads nothing.
        String picFlag = settings.getString(loginname + "_Circle_ContactLogo", "");

        Drawable dl = null;
        try {
            if (!"".equals(picFlag) && picFlag.contains(".")) {//从手机本地去取

                String picPath = loginname + "_Circle_LOGO.jpg";
                dl = asyncImageLoader.getLogoFromPhone(picPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing flag and a failed load both fall back to the bundled icon_logo, so the result
        // is never null.
        return dl == null ? context.getResources().getDrawable(R.drawable.icon_logo) : dl;
    }

    /**
     * 根据登录名得到圆角图片
     *
     * @param context
     * @param loginname
     * @return
     */
    public static Drawable getRectIcon(Context context, String loginname) {
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader(context, BaseActivity.isHidePicture);
        String picFlag = context.getSharedPreferences(APPConstants.SharedPreferences_URL, android.content.Context.MODE_PRIVATE)
                .getString(loginname + "_Circle_ContactLogo", "");

        Drawable dl = null;
        try {
            // This overload accepts any non-empty flag, whereas the Activity overload also
            // requires a '.' in it.
            if (StringUtil.isStringNotEmpty(picFlag)) {//从手机本地去取
                dl = asyncImageLoader.getLogoFromPhone(loginname + "_Circle_LOGO.jpg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dl == null ? context.getResources().getDrawable(R.drawable.icon_logo) : dl;
    }


    /**
     * 获取SDK版本
     *
     * @return
     */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * 得到屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Activity context) {
        // getMetrics reports the app's usable display area, which can leave out system bars;
        // getScreenRealHeight below uses getRealMetrics to include them.
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    /**
     * 包含虚拟键盘区域的真实屏幕高度
     * @param activity
     * @return
     */
    public static int getScreenRealHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics covers the whole physical display, including areas such as the navigation
        // bar that getMetrics can leave out.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    /**
     * 得到屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    /**
     * 得到屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Takes the display width through WindowManager, for callers that hold only a Context and
        // not an Activity.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 获取系统时间格式
     *
     * @param context 上下文
     * @return 结果返回系统对应的时间格式 ,示例：MM/dd/yyyy
     */
    public static String getSystemDateFormat(Context context) {
        // The setting is null when it has never been written; it is mapped to "" so callers always
        // get a string.
        String setting = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
        return setting == null ? "" : setting;
    }

    /**
     * 获取某年中第一天的时间戳
     */
    public static long getYearFirst(int year) {
        // clear() zeroes every field, including the time of day, before the year is set, so the
        // result is midnight at the start of that year's first day in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取某年最后一天日期的时间戳
     *
     * @param year 年份
     * @return
     */
    public static long getYearLast(int year) {
        // After clearing, the date is day 1 of the year; roll moves DAY_OF_YEAR back by one
        // without changing the year, so it wraps to the last day, 365 or 366 in a leap year. The
        // time is midnight at the start of that day, not its end.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 6.0 检查写存储权限
     *
     * @param c
     * @return
     */
    public static boolean hasWritePerm(Context c) {
        //判断当前系统是不是Android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before API 23, permissions are granted at install time, so the method returns true
            // without checking.
            if (c.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     * @param v
     */
    public static void hideSoftInput(Activity activity, View v) {
        // Hides the keyboard for the window that holds v; v must be attached, because its window
        // token is what identifies that window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when some view in the activity has focus; it calls showSoftInput and then
        // hideSoftInputFromWindow with that view's token, so the last request made is to hide.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, 0);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * @param context
     * @param content
     * @param title
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initDialog(Activity context, String content, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter) {
        // Delegates to the 12-argument initDialogWithLayout with the alert_queren layout, no tip
        // text, button style 1 and no close icon.
        return initDialogWithLayout(R.layout.alert_queren, context, content, null, title, sureLabel, cancelLabel, listener1, listener2, isCallCenter, 1, false);
    }

    /**
     * @param context
     * @param content
     * @param title
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initDialog(Activity context, String content, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter, int style) {
        // Same as the overload above, but the caller chooses the button style.
        return initDialogWithLayout(R.layout.alert_queren, context, content, null, title, sureLabel, cancelLabel, listener1, listener2, isCallCenter, style, false);
    }

    /**
     * @param context
     * @param content
     * @param title
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initDialog(Activity context, String content, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter, int style, boolean isShowClose) {
        // Adds control of the close icon; still no tip text.
        return initDialogWithLayout(R.layout.alert_queren, context, content, null, title, sureLabel, cancelLabel, listener1, listener2, isCallCenter, style, isShowClose);
    }


    /**
     * @param context
     * @param content
     * @param contentTip
     * @param title
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initDialog(Activity context, String content, String contentTip, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter, int style) {
        // Passes contentTip, which initDialogWithLayout shows as HTML when it contains a closing
        // tag.
        return initDialogWithLayout(R.layout.alert_queren, context, content, contentTip, title, sureLabel, cancelLabel, listener1, listener2, isCallCenter, style, false);
    }

    /**
     * @param context
     * @param content
     * @param contentTip
     * @param title
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initDialog(Activity context, String content, String contentTip, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter, int style, boolean isShowClose) {
        // The fullest alert_queren variant: tip text, style and close icon are all chosen by the
        // caller.
        return initDialogWithLayout(R.layout.alert_queren, context, content, contentTip, title, sureLabel, cancelLabel, listener1, listener2, isCallCenter, style, isShowClose);
    }

    /**
     * @param titleImgType
     * @param context
     * @param content
     * @param sureLabel
     * @param cancelLabel
     * @param listener1
     * @param listener2
     * @return
     */
    public static Dialog initSureDialog(int titleImgType, Activity context, String content, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, boolean isCallCenter) {
        // Uses the 10-argument initDialogWithLayout with the sure_alert_dialog layout and style 1;
        // that overload has no title or tip text, and titleImgType 1 adds the tip icon.
        return initDialogWithLayout(titleImgType, R.layout.sure_alert_dialog, context, content, sureLabel, cancelLabel, listener1, listener2, isCallCenter, 1);
    }

    /**
     * 初始化备案提示弹窗
     *
     * @return
     */
    public static Dialog initDialogForFiling() {
        // Sets the shared dialog flag while building. Only the cancel button clears it, because
        // the confirm button opens the browser and leaves the dialog open. The dialog is built on
        // BaseActivity.baseAct, so the current activity must already be recorded there.
        BaseActivity.IsDialogShow = true;
        LayoutInflater inflater = BaseActivity.baseAct.getLayoutInflater();
        View layout = inflater.inflate(R.layout.alert_filing, null);
        final Dialog dialog = new Dialog(BaseActivity.baseAct, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Together with setCancelable(false), neither a touch outside nor Back closes it, so the
        // cancel button is the only close path wired here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv = layout.findViewById(R.id.alert_content_tip);
        // Tapping the tip text opens an external page in the browser; the dialog stays open.
        tv.setOnClickListener(v -> {
            PageUtils.toOpenBrowser("https://developers.weixin.qq.com/miniprogram/product/record/guidelines.html");
        });
        TextView cancelButton = layout.findViewById(R.id.alert_btn_no);
        TextView sureButton = layout.findViewById(R.id.alert_btn_yes);
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            BaseActivity.IsDialogShow = false;
        });
        sureButton.setOnClickListener(v -> {
            PageUtils.toOpenBrowser("https://mp.weixin.qq.com/");
        });
        return dialog;
    }

    /**
     * Builds a dialog from layId that Back and outside touches cannot close, and starts the
     * sync_round rotation on its iv_syn_load view, so the layout must contain that id. The
     * animation starts at once, before the caller shows the dialog, and unlike the other builders
     * this one leaves BaseActivity.IsDialogShow unchanged.
     */
    public static Dialog initDialogForSyn(int layId, Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(layId, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Animation mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.sync_round);
        // 动画插值器
        LinearInterpolator mInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the rotation at constant speed, without easing in and out on
        // each turn.
        mRotateAnimation.setInterpolator(mInterpolator);
        // 设置动画
        View iv = layout.findViewById(R.id.iv_syn_load);
        iv.startAnimation(mRotateAnimation);

        return dialog;
    }

    /**
     * @param titleImgType 1:显示提示图标
     * @param layoutId
     * @param context
     * @param content
     * @param sureLabel
     * @param cancelLabel
     * @param listener
     * @param listener1
     * @param isCallCenter
     * @param style        0:默认样式；1:突出显示按钮
     * @return
     */
    public static Dialog initDialogWithLayout(int titleImgType, int layoutId, Activity context, String content, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1, boolean isCallCenter, int style) {
        // Marks a dialog as showing before the caller shows it; each button handler clears the
        // flag after dismissing.
        BaseActivity.IsDialogShow = true;
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(layoutId, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView messageTv = layout.findViewById(R.id.alert_content);
        ImageView titleImg = layout.findViewById(R.id.title_img);
        // Only type 1 changes the layout's icon and message colour; any other value keeps the
        // layout defaults.
        if (titleImgType == 1) {
            titleImg.setImageResource(R.drawable.dialog_tip_icon);
            messageTv.setTextColor(context.getResources().getColor(R.color.about_value));
        }
        messageTv.setText(content);
        TextView cancelButton = layout.findViewById(R.id.alert_btn_no);
        TextView sureButton = layout.findViewById(R.id.alert_btn_yes);
        LinearLayout line_mid = layout.findViewById(R.id.line_mid);
        // A null label keeps the layout's default text.
        if (cancelLabel != null)
            cancelButton.setText(cancelLabel);
        // The listener runs before dismiss, so it sees the dialog still open; the BUTTON_NEGATIVE
        // and BUTTON_POSITIVE constants let a shared listener tell which button was tapped.
        cancelButton.setOnClickListener(v -> {
            if (listener1 != null) {
                listener1.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
            BaseActivity.IsDialogShow = false;
        });
        sureButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
            BaseActivity.IsDialogShow = false;
        });
        if (sureLabel != null)
            sureButton.setText(sureLabel);

        // Style 1 recolours both buttons; other style values keep the layout colours.
        if (style == 1) {
            sureButton.setTextColor(context.getResources().getColor(R.color.btn_select_color));
            cancelButton.setTextColor(context.getResources().getColor(R.color.dialog_title));
        }

        // With no confirm listener, or in call-center mode, only the confirm button remains. In
        // call-center mode its text is also recoloured to text_color_two unless the label is one
        // of four fixed labels; this runs after the style 1 colouring and overrides it. A null
        // sureLabel passes all four tests and is recoloured.
        if (listener == null || isCallCenter) {
            cancelButton.setVisibility(View.GONE);
            line_mid.setVisibility(View.GONE);
            if (isCallCenter && !"立即使用".equals(sureLabel) && !"下载客户端".equals(sureLabel) && !"立即升级".equals(sureLabel) && !"联系客服".equals(sureLabel)) {
                sureButton.setTextColor(context.getResources().getColor(R.color.text_color_two));
            }
        }
        return dialog;
    }

    /**
     * @param layoutId
     * @param context
     * @param content      弹窗内容
     * @param contentTip   弹窗提示内容，支持html
     * @param title        弹窗标题
     * @param sureLabel
     * @param cancelLabel
     * @param listener
     * @param listener1
     * @param isCallCenter
     * @param style        0:默认样式；1:突出显示按钮
     * @return
     */
    public static Dialog initDialogWithLayout(int layoutId, Activity context, String content, String contentTip, String title, String sureLabel, String cancelLabel, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1, boolean isCallCenter, int style, boolean isShowClose) {
        // Same flag and dismissal rules as the 10-argument overload; this one adds a title, an
        // HTML-capable tip line and an optional close icon.
        BaseActivity.IsDialogShow = true;
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(layoutId, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView titleTv = layout.findViewById(R.id.alert_title);
        // A null title keeps the layout's text.
        if (title != null) {
            titleTv.setText(title);
        }
        if (isShowClose) {
            // The close icon dismisses without calling either listener; when the current
            // BaseActivity.baseAct is a LabelPrintConfirmActivity, that activity is finished as
            // well.
            layout.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.iv_close).setOnClickListener(view -> {
                dialog.dismiss();
                if (BaseActivity.baseAct instanceof LabelPrintConfirmActivity) {
                    BaseActivity.baseAct.finish();
                }
            });
        }

        TextView messageTv = layout.findViewById(R.id.alert_content);
        TextView messageTvTip = layout.findViewById(R.id.alert_content_tip);
        messageTv.setText(content);
        // Tip text is parsed as HTML only when it contains "</", a closing tag: "<b>x</b>" renders
        // in bold, while "a<br>b", which has no closing tag, is shown as literal text. API 24 and
        // above use the flags overload, because the one-argument fromHtml is deprecated there.
        if (StringUtil.isStringNotEmpty(contentTip) && contentTip.indexOf("</") > -1) {//提示内容支持html解析
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageTvTip.setText(Html.fromHtml(contentTip, Html.FROM_HTML_MODE_LEGACY));
            } else {
                messageTvTip.setText(Html.fromHtml(contentTip));
            }
        } else {
            messageTvTip.setText(contentTip);
        }
        TextView cancelButton = layout.findViewById(R.id.alert_btn_no);
        TextView sureButton = layout.findViewById(R.id.alert_btn_yes);
        LinearLayout line_mid = layout.findViewById(R.id.line_mid);
        // The tip line becomes visible for any non-null contentTip, including an empty string.
        if (contentTip != null) {
            messageTvTip.setVisibility(View.VISIBLE);
        }
        if (cancelLabel != null)
            cancelButton.setText(cancelLabel);
        cancelButton.setOnClickListener(v -> {
            if (listener1 != null) {
                listener1.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
            BaseActivity.IsDialogShow = false;
        });
        sureButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            dialog.dismiss();
            BaseActivity.IsDialogShow = false;
        });
        if (sureLabel != null)
            sureButton.setText(sureLabel);

        if (style == 1) {
            sureButton.setTextColor(context.getResources().getColor(R.color.btn_select_color));
            cancelButton.setTextColor(context.getResources().getColor(R.color.dialog_title));
        }

        // Same single-button rule as the other overload, with differences in the recolour
        // exemptions: the list of exempt labels is longer, one label is matched as a substring
        // rather than exactly, and a null sureLabel is not recoloured.
        if (listener == null || isCallCenter) {
            cancelButton.setVisibility(View.GONE);
            line_mid.setVisibility(View.GONE);
            if (isCallCenter && sureLabel != null && !"申请注销".equals(sureLabel) && !"立即使用".equals(sureLabel)
                    && sureLabel.indexOf("立即更新") < 0 && !"知道了".equals(sureLabel)
                    && !"下载客户端".equals(sureLabel) && !"立即升级".equals(sureLabel)
                    && !"重新登录".equals(sureLabel) && !"联系客服".equals(sureLabel)
                    && !"下载七色米家电数码版".equals(sureLabel)) {
                sureButton.setTextColor(context.getResources().getColor(R.color.text_color_two));
            }
        }
        return dialog;
    }

    /**
     * 应用是否运行在后台
     */
    public static boolean isAppRunBackground(Context context) {
        // Finds the process whose name equals the package name and reports background for any
        // importance other than IMPORTANCE_FOREGROUND; when no such process is listed, the method
        // also returns true.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> taskInfos = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = taskInfos.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = iterator.next();
            if (next.processName.equals(context.getPackageName())) {
                if (next.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    //处于非前台
                    return true;
                } else {
                    //处于前台
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否可以加载网页图片
     *
     * @return
     */
    public static boolean isCanLoadWebPicture() {
        // 仅wifi模式下，非wifi网络不显示图片
        if (!BaseActivity.isJustWifi) {
            // With the wifi-only setting off, pictures always load; with it on, they load only
            // when getNetWorkType reports "wifi" for BaseActivity.baseAct, so having no network
            // also blocks them.
            return true;
        } else {
            String netType = getNetWorkType(BaseActivity.baseAct);
            if ("wifi".equals(netType)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 华为手机判断
     *
     * @return
     */
    public static boolean isHuaWei() {
        // Cached answer: once the IsHuaWei key exists in preferences, its value is returned
        // without reading build.prop again.
        if (BusiUtil.getSharedPreferencesHasKey(JoyinWiseApplication.getContext(), "IsHuaWei")) {
            return BusiUtil.getSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsHuaWei", false);
        }
        boolean isHuawei = false;
        Properties prop = new Properties();
        // Environment.getRootDirectory() is the system partition, so this reads its build.prop. A
        // read failure is cached as false, so later calls return false without retrying.
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            BusiUtil.setSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsHuaWei", isHuawei);
            return false;
        }
        // The presence of any one of the three KEY_EMUI_* properties marks the device; their
        // values are not inspected.
        if (prop.getProperty(KEY_EMUI_API_LEVEL, null) != null
                || prop.getProperty(KEY_EMUI_VERSION, null) != null
                || prop.getProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, null) != null) {
            isHuawei = true;
        }

        // The result, true or false, is cached so later calls skip the file read.
        BusiUtil.setSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsHuaWei", isHuawei);
        return isHuawei;
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param packageName
     * @return
     */
    public static boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match; a null list gives false.
        List<PackageInfo> pinfo = JoyinWiseApplication.getContext().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the constant false whatever the build.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * 小米手机判断
     *
     * @return
     */
    public static boolean isMIUI() {
        // Same caching and build.prop probing as isHuaWei, under the IsMIUI key and with the
        // KEY_MIUI_* properties.
        if (BusiUtil.getSharedPreferencesHasKey(JoyinWiseApplication.getContext(), "IsMIUI")) {
            return BusiUtil.getSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsMIUI", false);
        }

        boolean isMIUI = false;
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            BusiUtil.setSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsMIUI", isMIUI);
            return false;
        }

        if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
            isMIUI = true;
        }

        BusiUtil.setSharedPreferencesValue(JoyinWiseApplication.getContext(), "IsMIUI", isMIUI);
        return isMIUI;
    }


    /**
     * 判断当前的网络是否存在
     *
     * @param activity
     * @return
     */
    public static boolean isNetworkAvailable(Activity activity) {
        // Walks every network reported by the deprecated getAllNetworkInfo and returns true at the
        // first one in CONNECTED state; a null manager or an empty list gives false.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是pda
     *
     * @return
     */
    public static boolean isPda() {
        // An exact, case-insensitive match of Build.BRAND against pdaSet; a brand that merely
        // contains a listed name does not match, e.g. "abcd" does not match an entry "abc".
        String brand = getDeviceBrand().toLowerCase();
        if (pdaSet.contains(brand)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否有RFID设备
     *
     * @return
     */
    public static boolean isRFIDDevice() {
        // Uses Build.MANUFACTURER rather than BRAND and compares it, lowercased, with one fixed
        // name that also appears in pdaSet.
        String brand = android.os.Build.MANUFACTURER;
        if ("idata".equals(brand.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 判断Activity是否Dialog样式
     *
     * @param context
     */
    public static boolean isTranslucentOrFloating(Activity context) {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden com.android.internal.R$styleable.Window array and calls the hidden
            // static ActivityInfo.isTranslucentOrFloating on the activity's styled attributes,
            // both through reflection. Any failure, such as the platform refusing hidden-API
            // access, is printed and the default false is returned.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = context.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }


    /**
     * 加载
     */
    public static void loadTransparentHtml(WebView webView, String text) {
        // The background is made transparent and the text is wrapped in a font tag with a fixed
        // gray colour. text is inserted as-is, so any markup it contains is rendered as HTML; the
        // base URL is null.
        setWebView(webView);
        webView.loadDataWithBaseURL(null, "<font color='#a6a8ac'>" + text + "</font>", "text/html", "UTF-8", null);
    }


    /**
     * Acts on a click descriptor: with no Type key nothing happens; Type 1 starts an activity by
     * action with typed extras; Type 2 dispatches a share; any other type is ignored. Missing
     * required keys throw JSONException to the caller.
     */
    public static void openPage(JSONObject clickObj) throws JSONException {
        if (clickObj.has("Type")) {
            int type = clickObj.getInt("Type");
            if (1 == type) {
                Intent controlIntent = new Intent();
                String action = clickObj.getString("Action");
                controlIntent.setAction(action);
                // getJSONObject throws rather than returning null, so a Param that is not a JSON
                // object raises JSONException; the null test does not cover that case.
                if (clickObj.has("Param") && clickObj.getJSONObject("Param") != null) {
                    JSONObject paramJson = clickObj.getJSONObject("Param");
                    Iterator<String> it = paramJson.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // The extra's type is chosen by key name: these five keys are read as int,
                        // isoverduepay as boolean and every other key as a string. A non-numeric
                        // value under one of the int keys throws JSONException.
                        if (key.equals("BusiType") || key.equals("LaunchType")
                                || key.equals("ReportType") || key.equals("RadType") || key.equals("ModelType")) {
                            controlIntent.putExtra(key, paramJson.getInt(key));
                        } else if (key.equals("isoverduepay")) {
                            controlIntent.putExtra(key, paramJson.getBoolean(key));
                        } else {
                            controlIntent.putExtra(key, paramJson.getString(key));
                        }
                    }
                }
                // Before an H5WebActivity action is opened, every open H5WebActivity in
                // BaseActivity.activityList is removed and finished, so the new one is the only
                // instance.
                if (action.indexOf("H5WebActivity") > -1) {
                    //菜单打开 H5时候，只保持一个H5activity实例
                    for (Activity act : BaseActivity.activityList) {
                        if (act instanceof H5WebActivity) {
                            BaseActivity.activityList.remove(act);
                            act.finish();
                        }
                    }
                } else if (action.indexOf("customSupplierList") > -1) {
                    // Marks supplier-list launches as coming from the menu.
                    controlIntent.putExtra("isFromMenu", true);
                }
                // Launches from BaseActivity.baseAct, the current activity recorded by
                // BaseActivity.
                BaseActivity.baseAct.startActivity(controlIntent);
            } else if (2 == type) {
                //分享请求
                JSONObject paramJson = clickObj.getJSONObject("Param");
                LogUtil.d(TAG, "分享请求参数：" + paramJson.toString());
                // Title, Content and Url are required for every share type, even for types 1 and
                // 2, which pass empty strings instead of them; ImageUrl is optional and defaults
                // to "". Type 4 also requires PageUrl, and ShareType values outside 1 to 6 do
                // nothing.
                int shareType = paramJson.getInt("ShareType");
                String title = paramJson.getString("Title");
                String content = paramJson.getString("Content");
                String url = paramJson.getString("Url");
                String imageUrl = "";
                if (paramJson.has("ImageUrl")) {
                    imageUrl = paramJson.getString("ImageUrl");
                }

                if (1 == shareType) {
                    ShareUtil.shareImageToWeChartFriend("", "", imageUrl);//分享到微信朋友圈
                } else if (2 == shareType) {
                    ShareUtil.shareImageToWeChartMFriend("", "", imageUrl);//分享到微信好友
                } else if (3 == shareType) {
                    ShareUtil.shareToQQFriend(title, content, url, imageUrl, null);//分享到QQ好友
                } else if (4 == shareType) {
                    //分享小程序
                    String pagePath = paramJson.getString("PageUrl");
                    ShareUtil.shareMiniProgram("0", title, url, imageUrl, pagePath, null, true);//分享小程序
                } else if (5 == shareType) {
                    ShareUtil.shareToWeChartFriend(title, content, url, imageUrl, null);//分享到微信朋友圈
                } else if (6 == shareType) {
                    ShareUtil.shareToWeChartMFriend(title, content, url, imageUrl, null);//分享到微信好友
                }
            }
        }
    }

    /**
     * 播放提示音
     *
     * @param type
     */
    public static void playAudio(String type) {
        //播放过程不再播放
        if (BaseActivity.isPlaying) {
            return;
        }
        // Types "1" to "8" select tip_audio_1 to tip_audio_8; any other value creates nothing and
        // leaves BaseActivity.player as it was.
        if ("1".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_1);
        } else if ("2".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_2);
        } else if ("3".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_3);
        } else if ("4".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_4);
        } else if ("5".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_5);
        } else if ("6".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_6);
        } else if ("7".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_7);
        } else if ("8".equals(type)) {
            BaseActivity.player = MediaPlayer.create(BaseActivity.baseContext, R.raw.tip_audio_8);
        }
        // MediaPlayer.create returns null on failure, and this guard then skips playback.
        // isPlaying is set before start, so a second call during playback returns early; the
        // completion listener releases the player and clears the flag, the only place in this
        // class that clears it.
        if (null != BaseActivity.player) {
            BaseActivity.player.setLooping(false);
            BaseActivity.player.setOnCompletionListener(mp -> {
                BaseActivity.player.release();
                BaseActivity.player = null;
                BaseActivity.isPlaying = false;
            });
            BaseActivity.isPlaying = true;
            BaseActivity.player.start();
        }
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by density and rounds to the nearest value; e.g. 31 px at density 3.0 gives
        // 10.33 + 0.5 = 10.83, returned as 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置是否退出登录的状态
     *
     * @param context
     * @param isLogout
     */
    public static void setIsLogout(Context context, boolean isLogout) {
        // Writes IsLogout to the default shared preferences; commit() writes synchronously and
        // blocks until the value is saved.
        SharedPreferences.Editor setting = PreferenceManager.getDefaultSharedPreferences(context).edit();
        setting.putBoolean("IsLogout", isLogout);
        setting.commit();
    }

    /**
     * 在软件中嵌套scrollview +listview的时候需要处理  ，需要给listview设置固定高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Each row is built with a null convertView, so every item view is created fresh;
            // measure(0, 0) passes UNSPECIFIED specs, giving each row its natural height
            // regardless of the list's width.
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
            // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The total is the sum of the row heights plus one divider between each pair of rows; e.g.
        // three 40 px rows with 1 px dividers give 120 + 2 = 122. Math.max gives an empty adapter
        // 0 dividers instead of -1, and the list must already have LayoutParams.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Base setup shared by loadTransparentHtml and setWebViewClient: a transparent background and
     * UTF-8 as the default text encoding.
     */
    private static void setWebView(WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * Configures a WebView for page display: JavaScript on, built-in zoom, a wide viewport with
     * overview mode so pages fit the width, single-column layout, and a CustomWebViewClient bound
     * to context.
     */
    public static void setWebViewClient(WebView webView, Context context) {
        setWebView(webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new CustomWebViewClient(context));

    }

    /**
     * Mirror of hideSoftInputFromWindow: with a focused view it requests hide and then show, so
     * the last request made is to show; without a focused view it does nothing.
     */
    public static void showSoftInputFromWindow(Activity activity) {
        // 显示软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();// 得到焦点
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 检查紧跟的2次提示
     *
     * @param
     * @return void
     */
    public static void showToast(String message) {
        // Empty messages are ignored. A new message always shows; a repeat of the previous message
        // shows only when more than TimeSpacing ms have passed since the last toast shown. E.g.
        // "A" at 0 ms shows, "A" at 1500 ms is dropped, and "A" at 2500 ms shows again because
        // 2500 - 0 > 2000.
        if (StringUtil.isStringNotEmpty(message)) {
            try {
                if (!message.equals(oldMsg)) {
                    showToastMessage(JoyinWiseApplication.getContext(), message, Toast.LENGTH_LONG);
                    time = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - time > TimeSpacing) {
                        showToastMessage(JoyinWiseApplication.getContext(), message, Toast.LENGTH_LONG);
                        time = System.currentTimeMillis();
                    }
                }
                // oldMsg is updated even when the toast is suppressed, so the repeat check always
                // compares with the latest request.
                oldMsg = message;
            } catch (Exception e) {
                LogUtil.e(TAG, "showToast()异常" + e.toString());
            }
        }
    }

    /**
     * 显示提示信息
     */
    @SuppressWarnings("WeakerAccess")
    public static void showToastMessage(Context ct, String message) {
        try {
            // Creates a new centered, long-duration Toast on every call, unlike the three-argument
            // overload, which reuses one; any exception is swallowed.
            Toast toast = Toast.makeText(ct, message, Toast.LENGTH_LONG);
            toast.setText(message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
        }
    }

    /**
     * 使用复用的Toast显示提示信息
     */
    public static void showToastMessage(Context ct, String message, int duration) {
        try {
            // The shared toast keeps the Context and centered gravity from its first creation;
            // later calls only replace its text and duration, so repeated calls reuse one Toast
            // object instead of creating new ones.
            if (toast == null) {
                toast = Toast.makeText(ct, message, duration);
                toast.setText(message);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast.setText(message);
                toast.setDuration(duration);
            }
            toast.show();
        } catch (Exception exp) {
        }
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        // applyDimension scales by the display's scaledDensity, which follows the user's font-size
        // setting, and the cast truncates without rounding; e.g. 14.5 sp at scaledDensity 3.0
        // gives 43.5, returned as 43.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 把图片变成圆形
     *
     * @param bitmap  需要修改的图片
     * @return 圆形图片
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // Crops the largest centered square from the bitmap and masks it to a circle. For width
        // 200 and height 100: roundPx is 50, clip is 50, the source rect is (50,0,150,100), the
        // destination is (0,0,100,100), and the output is 100x100.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            // width / 2 is integer division done before conversion to float, so an odd side loses
            // half a pixel of radius; e.g. width 101 gives roundPx 50.
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            // Also integer division: with width 201 and height 100, clip is 50, so the source rect
            // spans 101 px and is scaled into the 100 px destination.
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        // The output holds only the square; createBitmap returns null when memory runs out.
        Bitmap output = createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);
        // Clears the output to transparent, then paints an opaque shape as the mask; with both
        // corner radii at half the side, drawRoundRect draws a circle.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the destination already has alpha, so the bitmap
        // shows inside the circle and the corners stay transparent; this is why the mask must be
        // drawn first.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
