/*
 * Base for the app's screens: each instance adds itself to the shared static activityList on
 * create and removes itself on destroy, and sets the static baseAct and baseContext on create and
 * on resume, so they track the latest such screen. Other static fields carry login, media, dialog
 * and deep-link state between screens. Subclasses override handle to receive request results from
 * the business layer.
 */
package com.welsavel.qsm.app.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.MessageType;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 所有页面的基类
 */
public class BaseActivity extends Activity {
    /**
     * ShareUtil falls back to this when no activity is passed, so it reaches whichever screen was
     * created or resumed last.
     */
    public static BaseActivity baseAct;
    public static Context baseContext;
    /** 打开的页面，遍历时允许移除 */
    public static List<Activity> activityList = new CopyOnWriteArrayList<>();
    public static boolean isLogin = false;
    public static boolean isHidePicture = false;
    public static boolean isJustWifi = false;
    public static boolean IsDialogShow = false;
    public static boolean isPlaying = false;
    public static MediaPlayer player;
    /** DeepLink拉起参数 */
    public static int deepLinkPageType = -1;
    public static String deepLinkPageUrl = "";
    public static String deepLinkId = "";
    public static boolean deepLinkIsMustLogin = true;
    public static JSONObject deepLinkPageParam;

    /** 是否必须登录后才能打开 */
    protected boolean mustLogin = true;
    protected String roleName = "";
    protected boolean login_flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseAct = this;
        baseContext = this;
        activityList.add(this);
        //进程被回收后恢复的页面，未登录时回到启动页
        if (mustLogin && !isLogin && savedInstanceState != null) {
            // After process death the static isLogin is false again while the system restores this
            // screen from saved state, so a screen that requires login restarts at the app's
            // launch entry and finishes itself.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseAct = this;
        baseContext = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityList.remove(this);
    }

    public void showToastMessage(String msg) {
        AndroidUtil.showToastMessage(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 处理业务请求返回的数据，子页面重写
     */
    public void handle(Object msg, MessageType type) {
    }
}
