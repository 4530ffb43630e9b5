/*
 * Shows a served image in PreviewImageActivity and checks three things: how the image is scaled,
 * how the download button saves it, and when that button appears. setUp draws a 40 by 20 red PNG
 * into a temporary folder that the BackendServer serves. The pixels shown and the bytes saved can
 * then be compared with the original. open builds the activity with the image URL and, optionally,
 * the CanDownload extra.
 */
package com.welsavel.qsm.wise.seller.activity.goods;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.welsavel.qsm.TestSupport;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.security.MD5;
import com.welsavel.qsm.app.core.views.DragOrDoomImageView;
import com.welsavel.qsm.wise.seller.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewImageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    private byte[] png;

    @Before
    public void setUp() throws Exception {
        // A 2:1 image makes the scaled height easy to predict: half of whatever width it is
        // stretched to.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        File dir = tmp.newFolder("images");
        Files.write(new File(dir, "goods.png").toPath(), png);
        // The server gets the folder, not the file, so goods.png is found under APPUrl.ServerUrl
        // and missing.png is not.
        server = TestSupport.startServer(dir);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PreviewImageActivity open(String url, boolean canDownload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class).putExtra("ImageUrl", url);
        // When not wanted, the extra is left out rather than set to false, so the second test sees
        // the activity's default for an absent extra.
        if (canDownload) {
            intent.putExtra("CanDownload", true);
        }
        return Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
    }

    @Test
    public void showsImageDownloadsItAndClosesOnTap() throws Exception {
        String url = APPUrl.ServerUrl + "goods.png";
        PreviewImageActivity activity = open(url, true);
        DragOrDoomImageView image = activity.findViewById(R.id.iv_image);
        // Loading finishes off the main thread; awaitMain waits until the drawable is set.
        TestSupport.awaitMain(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = AndroidUtil.getScreenWidth(activity);
        assertEquals(width, shown.getWidth());
        // Stretched to the screen width, the image keeps its 2:1 ratio. A width of 320 gives a
        // height of 160, and the pixel read at (160, 80) is the centre.
        assertEquals(width / 2, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(width / 2, width / 4));

        View download = activity.findViewById(R.id.iv_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        TestSupport.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        // The saved file sits in the app's files directory, named by the MD5 of the full URL.
        File saved = new File(activity.getFilesDir(), MD5.md5(url));
        assertEquals("已保存至" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The saved bytes must equal the served PNG exactly.
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));

        activity.findViewById(R.id.rl_main).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingImageFailsAndNoDownloadWithoutCanDownload() throws Exception {
        String url = APPUrl.ServerUrl + "missing.png";
        PreviewImageActivity activity = open(url, true);
        activity.findViewById(R.id.iv_download).performClick();
        TestSupport.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载图片失败", ShadowToast.getTextOfLatestToast());
        // A failed download leaves no file under the name a success would use.
        assertFalse(new File(activity.getFilesDir(), MD5.md5(url)).exists());

        PreviewImageActivity plain = open(APPUrl.ServerUrl + "goods.png", false);
        assertEquals(View.GONE, plain.findViewById(R.id.iv_download).getVisibility());
    }
}
