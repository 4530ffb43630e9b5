/*
 * Robolectric tests call AndroidUtil's static helpers and check what each one leaves behind: shown
 * dialogs and their buttons, toasts, started intents, copied files, bitmaps, preference flags and
 * the shared audio player. Every test gets a fresh LabelPrintConfirmActivity as host, and setUp
 * first resets the BaseActivity statics that the dialog and audio helpers read and write. The
 * nested Contacts provider serves fixed contact, phone and address rows, so getContact can run its
 * real resolver queries. Started intents are read from the application's shadow queue, one per
 * call, so each check must come right after the call that starts the intent.
 */
package com.welsavel.qsm.app.core.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.security.MD5;
import com.welsavel.qsm.wise.seller.JoyinWiseApplication;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.h5.H5WebActivity;
import com.welsavel.qsm.wise.seller.activity.print.LabelPrintConfirmActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
    private Application app;
    /**
     * A concrete BaseActivity that hosts the dialogs. It is also the page-based argument for the
     * icon and channel lookups, and the close-icon case checks that it finishes.
     */
    private BaseActivity act;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics are not reset when a new activity is built. A flag or player left over
        // from an earlier test would change what the dialog and audio asserts see.
        BaseActivity.IsDialogShow = false;
        BaseActivity.isPlaying = false;
        BaseActivity.player = null;
        act = Robolectric.buildActivity(LabelPrintConfirmActivity.class).setup().get();
    }

    /**
     * The id must name a TextView in the dialog's layout. Any other view type fails the cast, and
     * a missing id fails with a null dereference.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogButtonsCallListenersAndClearIsDialogShow() {
        // Index 0 records the positive listener's button code and index 1 the negative one's. A
        // slot stays 0 until its listener runs, so {0, BUTTON_NEGATIVE} proves that only the
        // negative listener fired.
        int[] which = new int[2];
        // 只有一个按钮：没有确定监听
        Dialog d = AndroidUtil.initDialog(act, "内容", "标题", "知道了", null, null, null, false);
        // initDialog sets IsDialogShow when it builds the dialog, before show() is called.
        assertTrue(BaseActivity.IsDialogShow);
        d.show();
        assertEquals("标题", text(d, R.id.alert_title));
        assertEquals(View.GONE, d.findViewById(R.id.alert_btn_no).getVisibility());
        d.findViewById(R.id.alert_btn_yes).performClick();
        // Tapping the only button dismisses the dialog and clears IsDialogShow, even though no
        // listener was passed.
        assertFalse(d.isShowing());
        assertFalse(BaseActivity.IsDialogShow);

        // 两个按钮，HTML提示
        d = AndroidUtil.initDialog(act, "内容", "<b>粗</b>体", "标题", "确定", "取消",
                (g, w) -> which[0] = w, (g, w) -> which[1] = w, false, 1);
        d.show();
        TextView tip = d.findViewById(R.id.alert_content_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip text is parsed as HTML: "<b>粗</b>体" is shown as "粗体", with the bold kept as a
        // span and not as literal tags.
        assertEquals("粗体", tip.getText().toString());
        assertTrue(tip.getText() instanceof Spanned);
        d.findViewById(R.id.alert_btn_no).performClick();
        assertArrayEquals(new int[]{0, DialogInterface.BUTTON_NEGATIVE}, which);
        assertFalse(BaseActivity.IsDialogShow);

        // 客服样式：单按钮，不在名单中的文字变灰，名单中的不变
        d = AndroidUtil.initDialog(act, "c", "t", "确定", "取消", (g, w) -> { }, null, true);
        assertEquals(View.GONE, d.findViewById(R.id.alert_btn_no).getVisibility());
        // In the support style, "确定" is not in the allowed list, so its text turns grey
        // (text_color_two). The same builder with "联系客服" keeps btn_select_color.
        assertEquals(app.getColor(R.color.text_color_two), ((TextView) d.findViewById(R.id.alert_btn_yes)).getCurrentTextColor());
        d = AndroidUtil.initDialog(act, "c", "t", "联系客服", "取消", (g, w) -> { }, null, true);
        assertEquals(app.getColor(R.color.btn_select_color), ((TextView) d.findViewById(R.id.alert_btn_yes)).getCurrentTextColor());

        // initSureDialog puts the message into alert_content, not the title. Its positive button
        // reports BUTTON_POSITIVE and clears the flag the same way initDialog does.
        d = AndroidUtil.initSureDialog(1, act, "确认删除？", "删除", "不删", (g, w) -> which[0] = w, null, false);
        d.show();
        assertEquals("确认删除？", text(d, R.id.alert_content));
        d.findViewById(R.id.alert_btn_yes).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(BaseActivity.IsDialogShow);

        // The loading dialog starts an animation on its image and cannot be cancelled, so back or
        // outside taps cannot close it.
        Dialog syn = AndroidUtil.initDialogForSyn(R.layout.dialog_syn_load, act);
        assertNotNull(syn.findViewById(R.id.iv_syn_load).getAnimation());
        assertFalse(shadowOf(syn).isCancelable());

        // 备案提示：确定打开公众平台但不关闭，取消才关闭
        d = AndroidUtil.initDialogForFiling();
        d.show();
        // The tip text is a link of its own. Tapping it starts a view intent before either button
        // is tried, and that intent must be read from the queue first.
        d.findViewById(R.id.alert_content_tip).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("record/guidelines"));
        d.findViewById(R.id.alert_btn_yes).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://mp.weixin.qq.com/", browser.getDataString());
        assertTrue(d.isShowing());
        d.findViewById(R.id.alert_btn_no).performClick();
        assertFalse(d.isShowing());
        assertFalse(BaseActivity.IsDialogShow);

        // 关闭图标：关闭提示框，并关闭标签打印确认页
        d = AndroidUtil.initDialog(act, "c", "t", "确定", "取消", (g, w) -> { }, null, false, 1, true);
        d.show();
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_close).getVisibility());
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
        assertTrue(act.isFinishing());
    }

    @Test
    public void showToastSuppressesTheSameMessageWithinTwoSeconds() {
        AndroidUtil.showToast("库存不足");
        // The count after the first call is kept as a baseline, so later asserts do not depend on
        // toasts shown by earlier tests.
        int shown = ShadowToast.shownToastCount();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        AndroidUtil.showToast("库存不足");
        // The same text again within two seconds adds no toast. Different text is shown at once,
        // so the count goes up by exactly one.
        assertEquals(shown, ShadowToast.shownToastCount());
        AndroidUtil.showToast("保存成功");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuLookupsInStandardAndHouseholdApps() throws Exception {
        // Type 101 maps to saleMenuId and 107 to a fixed id. A known type with no menu (601) and
        // an unknown type both give "".
        assertEquals(MenuId.saleMenuId, AndroidUtil.getMenuIdByType(101));
        assertEquals("100303", AndroidUtil.getMenuIdByType(107));
        assertEquals("", AndroidUtil.getMenuIdByType(601));
        assertEquals("", AndroidUtil.getMenuIdByType(12345));
        assertEquals(R.drawable.icon_101, AndroidUtil.getMenuItemIcon(101));
        assertEquals(R.drawable.icon_118, AndroidUtil.getMenuItemIcon(118));
        assertEquals(R.drawable.household_icon_3011, AndroidUtil.getMenuItemIcon(3011));
        // An unknown type falls back to icon_101. So does a known menu id with no icon of its own,
        // such as profitReportMenuId.
        assertEquals(R.drawable.icon_101, AndroidUtil.getMenuItemIcon(4242));
        assertEquals(R.drawable.icon_807, AndroidUtil.getMenuItemIconByMenuId(MenuId.messageMenuId));
        assertEquals(R.drawable.icon_101, AndroidUtil.getMenuItemIconByMenuId(MenuId.profitReportMenuId));
        // This is a round trip: type 805 gives a menu id, and that menu id gives back icon_805.
        assertEquals(R.drawable.icon_805, AndroidUtil.getMenuItemIconByMenuId(AndroidUtil.getMenuIdByType(805)));

        // The application's static context is swapped by reflection for a wrapper that reports the
        // household package name. This makes the icon lookups take their household branch.
        Field context = JoyinWiseApplication.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.welsavel.qsm.wise.seller.household";
            }
        });
        try {
            assertEquals(R.drawable.household_icon_101, AndroidUtil.getMenuItemIcon(101));
            // In the household app, 118 has no household icon and falls back to icon_101, not to
            // the standard icon_118.
            assertEquals(R.drawable.icon_101, AndroidUtil.getMenuItemIcon(118));
            assertEquals(R.drawable.household_icon_807, AndroidUtil.getMenuItemIconByMenuId(MenuId.messageMenuId));
        } finally {
            // The real context is restored in finally so that later tests see the standard
            // package, even if an assert above fails.
            context.set(null, app);
        }
    }

    @Test
    public void openPageStartsActionsAndShares() throws Exception {
        // An H5 screen is already open. Opening another H5 page must finish it and drop it from
        // activityList before the new intent starts.
        H5WebActivity old = Robolectric.buildActivity(H5WebActivity.class, new Intent().putExtra("IndexPath", "/a")).setup().get();
        AndroidUtil.openPage(new JSONObject().put("Type", 1).put("Action", WiseActions.H5WebActivity_Action)
                .put("Param", new JSONObject().put("IndexPath", "/bill/list").put("BusiType", "101").put("isoverduepay", true)));
        assertTrue(old.isFinishing());
        assertFalse(BaseActivity.activityList.contains(old));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WiseActions.H5WebActivity_Action, started.getAction());
        // BusiType is given as the string "101" and arrives as the int extra 101. The boolean and
        // path params are copied across as they are.
        assertEquals(101, started.getIntExtra("BusiType", 0));
        assertTrue(started.getBooleanExtra("isoverduepay", false));
        assertEquals("/bill/list", started.getStringExtra("IndexPath"));
        assertFalse(started.hasExtra("isFromMenu"));

        // An action other than the H5 one gets isFromMenu=true added. The H5 action gets no such
        // extra.
        AndroidUtil.openPage(new JSONObject().put("Type", 1).put("Action", "x.action.customSupplierList"));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isFromMenu", false));

        // One row per ShareType 1..6, holding the target component class and the EXTRA_TEXT. Types
        // 1 and 2 send the image URL, 4 sends title and URL, and 3, 5 and 6 send title, content
        // and URL joined by newlines.
        String[][] expected = {
                {"com.tencent.mm.ui.tools.ShareToTimeLineUI", "http://i/p.png"},
                {"com.tencent.mm.ui.tools.ShareImgUI", "http://i/p.png"},
                {"com.tencent.mobileqq.activity.JumpActivity", "标题\n内容\nhttp://u"},
                {"com.tencent.mm.ui.tools.ShareImgUI", "标题\nhttp://u"},
                {"com.tencent.mm.ui.tools.ShareToTimeLineUI", "标题\n内容\nhttp://u"},
                {"com.tencent.mm.ui.tools.ShareImgUI", "标题\n内容\nhttp://u"}};
        for (int type = 1; type <= 6; type++) {
            AndroidUtil.openPage(new JSONObject().put("Type", 2).put("Param", new JSONObject().put("ShareType", type)
                    .put("Title", "标题").put("Content", "内容").put("Url", "http://u").put("ImageUrl", "http://i/p.png").put("PageUrl", "pages/a")));
            Intent share = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(expected[type - 1][0], share.getComponent().getClassName());
            assertEquals(expected[type - 1][1], share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // Type 3 starts nothing, so the queue is empty.
        AndroidUtil.openPage(new JSONObject().put("Type", 3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void copiesAssetsAndDeletesFilesAndFolders() throws Exception {
        File dir = new File(app.getFilesDir(), "copy");
        File copied = new File(dir, "r.txt");
        // The target is the folder path with a trailing "/" plus the file name, and the last
        // argument says whether to overwrite. The folder does not exist yet, so the first copy
        // also creates it.
        AndroidUtil.copy(app, "demo/readme.txt", dir.getPath() + "/", "r.txt", false);
        assertEquals("演示文件\n", Files.readString(copied.toPath()));
        Files.writeString(copied.toPath(), "old");
        // Without overwrite, an existing file is kept as it is ("old"). The next call, with true,
        // replaces it with the asset's contents.
        AndroidUtil.copy(app, "demo/readme.txt", dir.getPath() + "/", "r.txt", false);
        assertEquals("old", Files.readString(copied.toPath()));
        AndroidUtil.copy(app, "demo/readme.txt", dir.getPath() + "/", "r.txt", true);
        assertEquals("演示文件\n", Files.readString(copied.toPath()));

        File tree = new File(app.getFilesDir(), "tree/a");
        // The target's parents (tree/a) do not exist before this call. The asset folder is copied
        // with its files under the given path.
        AndroidUtil.copyFilesFromAssets(app, "demo", tree.getPath() + "/demo");
        assertEquals("演示文件\n", Files.readString(new File(tree, "demo/readme.txt").toPath()));

        // Deleting a file leaves its folder in place. Deleting a folder removes it together with
        // everything under it.
        assertTrue(AndroidUtil.delete(copied.getPath()));
        assertFalse(copied.exists());
        assertTrue(dir.exists());
        assertTrue(AndroidUtil.delete(tree.getParent()));
        assertFalse(tree.getParentFile().exists());
        // Deleting a path that no longer exists returns false.
        assertFalse(AndroidUtil.delete(tree.getParent()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapsAndStoredLogo() throws Exception {
        Bitmap src = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        // A 300x200 source gives a 200x200 result, whose side is the shorter edge. Its corners are
        // transparent (alpha 0) and the centre keeps the source colour.
        Bitmap round = AndroidUtil.toRoundBitmap(src);
        assertEquals(200, round.getWidth());
        assertEquals(200, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0, Color.alpha(round.getPixel(199, 199)));
        assertEquals(Color.RED, round.getPixel(100, 100));

        BitmapDrawable logo = (BitmapDrawable) app.getDrawable(R.drawable.icon_logo);
        Bitmap drawn = AndroidUtil.drawableToBitamp(logo);
        assertTrue(drawn.sameAs(logo.getBitmap()));

        // 没有保存头像时用默认logo
        assertTrue(AndroidUtil.getIcon(app, "boss").sameAs(logo.getBitmap()));
        // The page-based overload also returns the default logo when nothing is stored.
        assertTrue(AndroidUtil.getIcon(app, act).sameAs(logo.getBitmap()));

        Bitmap stored = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.BLUE);
        // The stored file is named "<login>_Circle_LOGO.jpg" in the files folder. It holds PNG
        // data, and the size check only needs it to decode.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "boss_Circle_LOGO.jpg"))) {
            stored.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The marker key is "<login>_Circle_ContactLogo", with the login taken from LoginName.
        // Once the marker is set, the name-based lookup reads the 7x5 file, so the width is 7.
        app.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE).edit()
                .putString("boss_Circle_ContactLogo", "logo").putString("LoginName", "boss").commit();
        assertEquals(7, AndroidUtil.getIcon(app, "boss").getWidth());
        // 按页面取时，标记中须含"."才读本地图片
        assertTrue(AndroidUtil.getIcon(app, act).sameAs(logo.getBitmap()));
        // The marker now contains ".", so the page-based rectangular lookup loads the stored file
        // and wraps it in a BitmapDrawable.
        app.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE).edit()
                .putString("boss_Circle_ContactLogo", "logo.jpg").commit();
        assertEquals(7, ((BitmapDrawable) AndroidUtil.getRectIcon(app, act)).getBitmap().getWidth());
    }

    @Test
    public void deviceFacts() throws Exception {
        // Until IsAgree is set, the device id is "". After that it is the lowercase hex MD5 of
        // UniqueIdUtil.getUniqueId(), the same on each call.
        assertEquals("", AndroidUtil.getDeviceId(app));
        BusiUtil.setSharedPreferencesValue(app, "IsAgree", true);
        String id = AndroidUtil.getDeviceId(app);
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, AndroidUtil.getDeviceId(app));
        assertEquals(MD5.md5(UniqueIdUtil.getUniqueId()), id);

        // The brand alone decides isPda here: "iData" counts, "samsung" does not.
        ShadowBuild.setBrand("iData");
        assertTrue(AndroidUtil.isPda());
        ShadowBuild.setBrand("samsung");
        assertFalse(AndroidUtil.isPda());

        // 第一次的结果保存在偏好设置中，之后直接读取
        assertFalse(AndroidUtil.isHuaWei());
        assertTrue(BusiUtil.getSharedPreferencesHasKey(app, "IsHuaWei"));
        // The stored flag now wins over the device check: writing true makes isHuaWei() report
        // true. isMIUI() below works the same way.
        BusiUtil.setSharedPreferencesValue(app, "IsHuaWei", true);
        assertTrue(AndroidUtil.isHuaWei());
        assertFalse(AndroidUtil.isMIUI());
        BusiUtil.setSharedPreferencesValue(app, "IsMIUI", true);
        assertTrue(AndroidUtil.isMIUI());

        // The channel and version are the same whether read through the application or the
        // activity context.
        assertEquals("app.joyinwise", AndroidUtil.getChannelName(app));
        assertEquals("app.joyinwise", AndroidUtil.getChannelName(act));
        assertEquals("com.welsavel.qsm.wise.seller", AndroidUtil.getPakeageName());
        assertEquals("12.15.0", AndroidUtil.getAppVersionName(app));
        assertEquals("12.15.0", AndroidUtil.getProgramVersionName(app));
    }

    @Test
    public void playAudioPlaysOnceAndIgnoresCallsWhilePlaying() {
        // Every source reports a 100 ms duration with no prepare delay, so playback ends within
        // the 200 ms the looper is run below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        AndroidUtil.playAudio("3");
        assertTrue(BaseActivity.isPlaying);
        assertEquals(R.raw.tip_audio_3, shadowOf(BaseActivity.player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(BaseActivity.player).getState());
        android.media.MediaPlayer first = BaseActivity.player;
        // A call while audio is playing is ignored, so the player started for "3" stays in place.
        AndroidUtil.playAudio("5");
        assertSame(first, BaseActivity.player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // On completion the player is released to null and isPlaying is cleared, so the next call
        // can start again.
        assertNull(BaseActivity.player);
        assertFalse(BaseActivity.isPlaying);
        // "9" starts no player, while "8" plays tip_audio_8.
        AndroidUtil.playAudio("9");
        assertNull(BaseActivity.player);
        AndroidUtil.playAudio("8");
        assertEquals(R.raw.tip_audio_8, shadowOf(BaseActivity.player).getSourceResId());
    }

    /** 通讯录：联系人 5 张三；号码和地址是数据行，各有自己的 _id 及所属联系人的 contact_id */
    public static class Contacts extends ContentProvider {
        /**
         * The column order matches the positions in PHONES and POSTALS rows.
         */
        private static final List<String> COLUMNS = Arrays.asList("_id", "contact_id", "data1");
        /**
         * The first phone row belongs to contact 9, not 5. Contact 5 has four phones with ids 11
         * to 14, in that order.
         */
        private static final Object[][] PHONES = {{5L, 9L, "13900000009"}, {11L, 5L, "13800000001"},
                {12L, 5L, "13800000002"}, {13L, 5L, "13800000003"}, {14L, 5L, "13800000004"}};
        /**
         * Contact 5 has two address rows, and "新地址" (id 22) comes last.
         */
        private static final Object[][] POSTALS = {{6L, 9L, "李四地址"}, {21L, 5L, "旧地址"}, {22L, 5L, "新地址"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection, all three columns are returned.
            String[] columns = projection != null ? projection : COLUMNS.toArray(new String[0]);
            MatrixCursor c = new MatrixCursor(columns);
            // Contact URIs give one row (_id, name), and only for /contacts/5. The two-value row
            // needs a two-column projection, since MatrixCursor rejects a row of a different
            // length.
            if (uri.getPath().startsWith("/contacts/")) {
                if (uri.getPath().equals("/contacts/5")) {
                    c.addRow(new Object[]{5L, "张三"});
                }
                return c;
            }
            // selection is "<column>=<value>", as getContact builds it
            String[] where = selection.split("=");
            // The selection's column name is looked up in COLUMNS, and the row values are compared
            // as strings. For example, "contact_id=5" matches the rows whose second value is 5L.
            int column = COLUMNS.indexOf(where[0].trim());
            // /data/phones reads PHONES, and any other data path reads POSTALS.
            for (Object[] row : uri.getPath().equals("/data/phones") ? PHONES : POSTALS) {
                if (String.valueOf(row[column]).equals(where[1].trim())) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // Each requested column is mapped back to its place in the full row, so
                        // the result follows the caller's projection order.
                        values[i] = row[COLUMNS.indexOf(columns[i])];
                    }
                    c.addRow(values);
                }
            }
            return c;
        }

        /**
         * The provider only serves queries. Create reports success and the other operations do
         * nothing.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void getContactReadsNamePhonesAndAddress() {
        // Registering under the contacts authority sends the helper's resolver queries to this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        JsonObject c = AndroidUtil.getContact(app, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5"));
        assertEquals(5, c.get("id").getAsLong());
        assertEquals("张三", c.get("ClientName").getAsString());
        // The first phone of contact 5 becomes LinkPhone and the third becomes BackupLinkPhoneTwo.
        // The contact JSON has six entries in all.
        assertEquals("13800000001", c.get("LinkPhone").getAsString());
        assertEquals("13800000003", c.get("BackupLinkPhoneTwo").getAsString());
        assertEquals(6, c.size());
        // Of contact 5's two addresses, the field holds "新地址", the one from the last matching row.
        assertEquals("新地址", c.get("ClientAddrss").getAsString());
        // /contacts/6 has no row (6 is only an address row id of contact 9), so the result is an
        // empty object.
        assertEquals(0, AndroidUtil.getContact(app, Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")).size());
    }

    @Test
    public void webViewSetupAndLinks() {
        // The SDK WebView holds a platform WebView as its first child, and the settings and client
        // are read from that child.
        WebView webView = new WebView(act);
        AndroidUtil.setWebViewClient(webView, act);
        android.webkit.WebView inner = (android.webkit.WebView) webView.getChildAt(0);
        assertTrue(inner.getSettings().getJavaScriptEnabled());
        assertTrue(inner.getSettings().getUseWideViewPort());
        assertEquals(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN, inner.getSettings().getLayoutAlgorithm());
        assertEquals("utf-8", inner.getSettings().getDefaultTextEncodingName());

        android.webkit.WebViewClient client = shadowOf(inner).getWebViewClient();
        // An http(s) URL is loaded in the same view and reported as handled.
        assertTrue(client.shouldOverrideUrlLoading(inner, "https://h/p"));
        assertEquals("https://h/p", shadowOf(inner).getLastLoadedUrl());
        // A tel: URL is not loaded. It starts an ACTION_VIEW intent with the same URI and still
        // returns true.
        assertTrue(client.shouldOverrideUrlLoading(inner, "tel:10086"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // The text is wrapped in a grey font tag and loaded through loadDataWithBaseURL.
        AndroidUtil.loadTransparentHtml(webView, "说明");
        assertEquals("<font color='#a6a8ac'>说明</font>", shadowOf(inner).getLastLoadDataWithBaseURL().data);
    }
}
