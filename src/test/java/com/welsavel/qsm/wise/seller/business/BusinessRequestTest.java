/*
 * Sends requests through several business classes to the BackendServer that TestSupport starts. It
 * checks both the posted JSON and the answer delivered to the screen's handle method. sent runs a
 * call, takes the request the server saw and checks its path. assertHandled waits until
 * ReceiverActivity has recorded an answer, then compares that answer with the request. The answers
 * carry the posted body back as Data, which is how a request is matched to its answer. setUp logs
 * in a non-admin user whose UserId and PermFlag appear in request bodies.
 */
package com.welsavel.qsm.wise.seller.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welsavel.qsm.TestSupport;
import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.BusinessData;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.APPUrl;
import com.welsavel.qsm.app.core.common.MessageType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessRequestTest {
    /** A screen whose only job is to receive what the businesses hand back. */
    public static class ReceiverActivity extends BaseActivity {
        /**
         * Both fields stay null until handle is first called; the tests poll msg to know an answer
         * has arrived.
         */
        Object msg;
        MessageType type;

        @Override
        public void handle(Object msg, MessageType type) {
            this.msg = msg;
            this.type = type;
        }
    }

    /**
     * Lets a test pass sent a lambda that throws checked exceptions.
     */
    interface Call {
        void run() throws Exception;
    }

    private BackendServer server;
    private ReceiverActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(new File("."));
        activity = Robolectric.buildActivity(ReceiverActivity.class).setup().get();
        login(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void login(boolean isAdmin) throws Exception {
        // Replaces the singleton's data, so calling login(true) partway through a test makes the
        // following requests admin requests.
        UserLoginInfo.getInstances().setData(new JSONObject().put("UserId", "U1").put("ContactId", "C1")
                .put("SobId", "S1").put("PermFlag", "7").put("IsAdmin", isAdmin));
    }

    /** Runs the request and returns what the stand-in received, checking the path. */
    private JSONObject sent(String path, Call call) throws Exception {
        call.run();
        BackendServer.Received received = server.takeRequest();
        // The server records paths with a leading slash, while the paths passed in here have none.
        assertEquals("/" + path, received.path);
        return received.body;
    }

    /** Waits for the answer and checks it reached handle with its action and the posted data. */
    private void assertHandled(String action, JSONObject sent) throws Exception {
        TestSupport.awaitMain(() -> activity.msg != null);
        assertSame(MessageType.SHOW_DATA, activity.type);
        BusinessData data = (BusinessData) activity.msg;
        assertEquals(action, data.getActionName());
        assertTrue(data.getData().getBoolean(BusinessData.RP_IsSuccess));
        // The echoed Data equals the posted body, which shows the answer passed through the
        // business to handle unchanged.
        assertEquals(sent.toString(), data.getData().getJSONObject("Data").toString());
    }

    private JSONObject clearanceList(String busiType, String proviceId, boolean territory, boolean isAll) throws Exception {
        // Every argument except busiType, proviceId, the territory flag and isAll is fixed, so
        // each call varies only the rule under test.
        return sent("User/WriteOff/QueryList", () -> new ClearanceBusiness(activity).queryClearanceList("0", "k", "", "2024-01-01",
                "2024-01-31", "", "", "", "", busiType, 1, 20, proviceId, territory, "", isAll, "Date", "desc"));
    }

    private JSONObject customQuery(String sysFlag, boolean isPerm) throws Exception {
        return sent("User/Client/QueryClient", () -> new CustomBusiness(activity).queryCustom("", "", "", "", "", "", "1",
                " 张三 ", "", "", "", "", "", "", "", "", "C1", "S1", 1, 20, "", "", "0", "", "", "", "", "", sysFlag, isPerm));
    }

    private JSONObject receivePayables(String showDebt) throws Exception {
        return sent("User/ReceiveAndPay/QueryReceivePayList", () -> new FinanacialManagementBusiness(activity).queryReceivePayables(
                showDebt, "", "1", "", "", "1", "", 1, 20, "", "", "", "", "", "0"));
    }

    private JSONObject receivePayList(String manager) throws Exception {
        return sent("User/WriteOff/QueryBillList", () -> new ClearanceBusiness(activity).queryReceivePayList("", "", "1", "", "",
                "", "", "", "", manager, "", true, 1, 20, ""));
    }

    @Test
    public void clearanceListQueryReachesServerAndComesBack() throws Exception {
        JSONObject sent = clearanceList("0", "", false, false);
        assertEquals("U1", sent.getString("LoginUserId"));
        assertEquals("C1", sent.getString("ContactId"));
        assertEquals("0", sent.getString("IsShowWriteBack"));
        assertHandled(ClearanceBusiness.ACT_Clearance_QueryClearanceList, sent);
    }

    @Test
    public void customerQueryReachesServerAndComesBack() throws Exception {
        JSONObject sent = customQuery("0", false);
        // The key was passed as " 张三 " with spaces and arrives trimmed.
        assertEquals("张三", sent.getString("SearchKey"));
        assertEquals("C1", sent.getString("contactid"));
        assertHandled(CustomBusiness.ACT_QueryCustom, sent);
    }

    @Test
    public void receivePayablesQueryReachesServerAndComesBack() throws Exception {
        JSONObject sent = receivePayables("1");
        assertEquals("1", sent.getString("ShowDebt"));
        // These arguments produce no BranchId key at all.
        assertFalse(sent.has("BranchId"));
        assertHandled(FinanacialManagementBusiness.ACT_QueryReceivePayables, sent);
    }

    @Test
    public void incomeDetailQueryReachesServerAndComesBack() throws Exception {
        JSONObject sent = sent("User/IO/QueryIOINDetail", () -> new IOBusiness(activity).queryIOInDetail("state", "io1"));
        assertEquals("state", sent.getString("IOState"));
        assertEquals("io1", sent.getString("IOId"));
        assertHandled(IOBusiness.ACT_IO_IN_Detail, sent);
    }

    @Test
    public void clearanceListRules() throws Exception {
        assertEquals("1", clearanceList("0", "", false, false).getString("BusiType"));
        assertEquals("2", clearanceList("1", "", false, false).getString("BusiType"));
        assertEquals("3", clearanceList("2", "", false, false).getString("BusiType"));
        // BusiType is shifted by one: "0" is sent as "1" and "1" as "2", while "2" and "3" are
        // both sent as "3".
        assertEquals("3", clearanceList("3", "", false, false).getString("BusiType"));

        JSONObject client = clearanceList("3", "P1", false, false);
        assertEquals("P1", client.getString("ClientId"));
        assertFalse(client.has("SupplierId"));
        JSONObject supplier = clearanceList("3", "P1", true, false);
        assertEquals("P1", supplier.getString("SupplierId"));
        // The same id goes to ClientId when the territory flag is false and to SupplierId when it
        // is true, and never to both.
        assertFalse(supplier.has("ClientId"));

        assertEquals("0", client.getString("IsAdmin"));
        JSONObject all = clearanceList("3", "", false, true);
        assertEquals("1", all.getString("IsAdmin"));
        // With isAll true, the request sends IsAdmin "1" and an empty LoginUserId, even though the
        // logged-in user is not an admin.
        assertEquals("", all.getString("LoginUserId"));
    }

    @Test
    public void filterAndPermissionRules() throws Exception {
        assertEquals("2", customQuery("1", false).getString("FilterClient"));
        // sysFlag "1" sends FilterClient "2", and "0" sends "0".
        assertEquals("0", customQuery("0", false).getString("FilterClient"));

        assertEquals("7", customQuery("0", true).getString("PermFlag"));
        assertEquals("7", receivePayables("1").getString("PermFlag"));
        login(true);
        assertFalse(customQuery("0", true).has("PermFlag"));
        // Once the user is an admin, both queries drop the PermFlag key instead of sending "7".
        assertFalse(receivePayables("1").has("PermFlag"));

        // An empty showDebt is sent as "0".
        assertEquals("0", receivePayables("").getString("ShowDebt"));

        JSONObject byType = receivePayList("1");
        assertEquals("1", byType.getString("BusiUserType"));
        assertEquals("", byType.getString("BusiUserId"));
        JSONObject byUser = receivePayList("U9");
        assertEquals("U9", byUser.getString("BusiUserId"));
        // A manager value of "1" is sent as BusiUserType with an empty BusiUserId. "U9" is sent as
        // BusiUserId, with no BusiUserType key.
        assertFalse(byUser.has("BusiUserType"));
    }

    @Test
    public void serverDownReachesHandleAsError() throws Exception {
        // The connection to port 1 on the loopback address fails. The business then passes
        // REQUEST_ERROR to handle and shows its network-failure toast.
        APPUrl.ServerUrl = "http://127.0.0.1:1/";
        new IOBusiness(activity).queryIOInDetail("state", "io1");
        TestSupport.awaitMain(() -> activity.msg != null);
        assertSame(MessageType.REQUEST_ERROR, activity.type);
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
