/*
 * Checks that H5WebActivity builds the URL its WebView loads from the IndexPath, routerName and
 * routerPara extras.
 */
package com.welsavel.qsm.wise.seller.activity.h5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.wise.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5WebActivityTest {

    @Test
    public void loadsIndexPathWithRouterParameters() {
        String serverUrl = APPUrl.ServerUrl;
        // ServerUrl is a shared static. It is swapped only while the activity is built, since that
        // is when the URL is formed, and restored before asserting.
        APPUrl.ServerUrl = "http://h5.test/";
        Intent intent = new Intent(WiseActions.H5WebActivity_Action)
                .putExtra("IndexPath", "/bill/saleorder/list")
                .putExtra("routerName", "bill_saleorder_list")
                .putExtra("routerPara", "{\"saleOrderType\": \"2\"}");
        H5WebActivity activity = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        APPUrl.ServerUrl = serverUrl;

        Uri url = Uri.parse(((WebView) activity.findViewById(R.id.webView)).getUrl());
        // The path is ServerUrl, then h5, then IndexPath, which gives the value below; the router
        // extras go in the query.
        assertEquals("http://h5.test/h5/bill/saleorder/list", url.buildUpon().clearQuery().build().toString());
        assertEquals("bill_saleorder_list", url.getQueryParameter("routerName"));
        // getQueryParameter decodes the value, so the JSON comes back with its spaces unchanged.
        assertEquals("{\"saleOrderType\": \"2\"}", url.getQueryParameter("routerPara"));
    }
}
