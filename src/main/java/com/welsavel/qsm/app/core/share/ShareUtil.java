/*
 * Shares text to a chat app by sending an ACTION_SEND intent aimed at one fixed activity inside
 * that app's package. Every public method funnels into share, which joins the title, the content
 * and one link into the message body. The image methods send the image address as that link, and
 * the other methods send their url. If the target app is missing, an install prompt appears
 * instead of a crash.
 */
package com.welsavel.qsm.app.core.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.StringUtil;

/**
 * 分享到微信、QQ：没有接入分享SDK，用系统分享（ACTION_SEND）直接交给微信或QQ
 */
public class ShareUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** 微信：发送给朋友 */
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    /** 微信：分享到朋友圈 */
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** QQ：发送给好友 */
    private static final String QQ_FRIEND_UI = "com.tencent.mobileqq.activity.JumpActivity";

    /**
     * 分享图片到微信朋友圈（发送图片地址）
     */
    public static void shareImageToWeChartFriend(String title, String content, String imageUrl) {
        // Targets the timeline-share screen; the MFriend methods target the send-to-friend screen.
        share(null, WECHAT_PACKAGE, WECHAT_TIMELINE_UI, "微信", title, content, imageUrl);
    }

    /**
     * 分享图片给微信好友（发送图片地址）
     */
    public static void shareImageToWeChartMFriend(String title, String content, String imageUrl) {
        share(null, WECHAT_PACKAGE, WECHAT_FRIEND_UI, "微信", title, content, imageUrl);
    }

    /**
     * 分享链接给QQ好友
     *
     * @param activity 发起分享的页面，为空时用当前页面
     */
    public static void shareToQQFriend(String title, String content, String url, String imageUrl, Activity activity) {
        share(activity, QQ_PACKAGE, QQ_FRIEND_UI, "QQ", title, content, url);
    }

    /**
     * 分享小程序：没有微信SDK，按小程序的网页链接发送给微信好友（与不支持小程序的微信版本相同）；
     * 小程序版本类型、页面路径和shareTicket只有微信SDK才能使用
     *
     * @param miniProgramType 0:正式版
     * @param webpageUrl      小程序的网页链接
     * @param pagePath        小程序页面路径
     * @param activity        发起分享的页面，为空时用当前页面
     */
    public static void shareMiniProgram(String miniProgramType, String title, String webpageUrl, String imageUrl, String pagePath, Activity activity, boolean withShareTicket) {
        // Content is empty, so the body holds only the title and webpageUrl, on two lines.
        share(activity, WECHAT_PACKAGE, WECHAT_FRIEND_UI, "微信", title, "", webpageUrl);
    }

    /**
     * 分享链接到微信朋友圈
     *
     * @param activity 发起分享的页面，为空时用当前页面
     */
    public static void shareToWeChartFriend(String title, String content, String url, String imageUrl, Activity activity) {
        share(activity, WECHAT_PACKAGE, WECHAT_TIMELINE_UI, "微信", title, content, url);
    }

    /**
     * 分享链接给微信好友
     *
     * @param activity 发起分享的页面，为空时用当前页面
     */
    public static void shareToWeChartMFriend(String title, String content, String url, String imageUrl, Activity activity) {
        share(activity, WECHAT_PACKAGE, WECHAT_FRIEND_UI, "微信", title, content, url);
    }

    /**
     * 发送分享：标题、内容与链接（或图片地址）分行作为正文，标题同时作为主题；未安装该应用时提示
     */
    private static void share(Activity activity, String packageName, String className, String appName, String title, String content, String link) {
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{title, content, link}) {
            if (StringUtil.isStringNotEmpty(line)) {
                // Blank parts are skipped, and newlines go only between the parts kept: title "A",
                // content "" and link "L" give "A\nL".
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the component skips the chooser and goes straight to that one screen; if the
        // package or class is not installed, startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName(packageName, className));
        // The subject gets the raw title even when it is blank or null.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            (activity == null ? BaseActivity.baseAct : activity).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing target is caught; any other failure from startActivity propagates.
            AndroidUtil.showToast("请先安装" + appName);
        }
    }
}
