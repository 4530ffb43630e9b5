/*
 * A form row that shows a label and a value and, when its main area is tapped, opens a picker
 * chosen by string codes: widgetType "1" opens a date dialog, "0" starts one of many selection
 * screens keyed by viewType, and "2" turns the row into an on/off image toggle. Settings come from
 * XML attributes read in the two-argument constructor and from setters. onClick reads those fields
 * at tap time, so a setter takes effect from the next tap. setText(id, name) stores a selection
 * whose id goes back out as the "Id" extra on the next launch. Date results go through setText,
 * shaped by flag, and the toggle value can be saved to SharedPreferences.
 */
package com.welsavel.qsm.app.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsavel.qsm.app.core.activity.BaseActivity;
import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.app.core.common.APPConstants;
import com.welsavel.qsm.app.core.common.AndroidUtil;
import com.welsavel.qsm.app.core.common.BusiUtil;
import com.welsavel.qsm.app.core.common.LogUtil;
import com.welsavel.qsm.app.core.common.StringUtil;
import com.welsavel.qsm.app.core.common.WiseActions;
import com.welsavel.qsm.wise.seller.R;
import com.welsavel.qsm.wise.seller.activity.common.CommonAssignSelectActivity;
import com.welsavel.qsm.wise.seller.activity.common.SelectAccountTypeActivity;
import com.welsavel.qsm.wise.seller.order.goods.CustomLevelSelect;
import com.welsavel.qsm.wise.seller.order.goods.InternetShopSelect;
import com.welsavel.qsm.wise.seller.order.more.RelateProductCountSelect;

import java.util.Calendar;

import org.json.JSONArray;

/**
 * Listens for taps on two child views, ll_main and state_img, and dispatches in onClick by view
 * id.
 */
public class SearchDropDownView extends RelativeLayout implements View.OnClickListener{

    Context context;
    TextView labelView = null;
    TextView valueView = null;
    /**
     * Built fresh on every showTimePickerDialog call from the current value text; kept only as a
     * reference to the last dialog.
     */
    DateTimePickerDialog timePickerDialog = null;
    /**
     * Read from the "hiddenStop" XML attribute; onClick sends it only for viewType "3", and only
     * when true.
     */
    private  boolean hiddenStop = false;
    /**
     * Holds the last dialog built by showDatePick. setChildDisplay reads its window, so
     * setChildDisplay needs showDatePick to have run first; before that the field is null.
     */
    private android.app.DatePickerDialog datePickerDialog = null;
    /**
     * Only the value 2 makes setShowType hide a spinner and force flag to "month"; no shown code
     * changes it from 1.
     */
    private int dateType = 1;
    private LinearLayout arrowLayout = null;
    private ImageView stateImage = null;
    /**
     * Toggle value kept as the string "0" or "1" and mirrored into valueView. setText can also
     * store any other string here, and the next tap maps anything but "0" to "0".
     */
    private String switchState = "0";
    /**
     * String form of WidgetTypeEnum: "0" normal picker, "1" date, "2" switch. The constructor
     * turns an empty attribute into "0".
     */
    private String widgetType = "";
    /**
     * Selects which screen onClick launches in the "0" widget mode. "100" also hides the arrow in
     * the constructor; a value matching no branch makes the tap do nothing.
     */
    private String viewType = "0";
    /**
     * Sent as the "SelectType" extra by several viewType branches, and only when non-empty.
     */
    private String selectType = "";
    private String showAllUserForBranch = "";
    /**
     * Id of the current selection, paired with relateName. setText clears both when given empty or
     * null text, and most launches send it as "Id" so the picker gets the current choice.
     */
    private String relateId = "";
    private String relateName = "";
    private String branchId = "";
    private LinearLayout lineLayout = null;
    private String queryCreateUser = "";
    private boolean verifyWarehousePerm = false;
    /**
     * Defaults to true. onClick adds "NotNeedUserId" only when this is false, so that extra, when
     * present, always carries false.
     */
    private boolean needUserId = true;
    /**
     * Set to true only by setIsNeedMemory; gates the SharedPreferences write when the switch image
     * is tapped.
     */
    private boolean needMemory = false;
    private String memoryKey = "";
    private android.content.SharedPreferences preferences=null;
    private android.content.SharedPreferences.Editor preferencesEditor =null;
    private boolean showPayAccount = true;
    private boolean showStopAccount = false;
    private boolean showLock = false;
    private boolean isOrder = false;
    /**
     * Controls date output and which picker spinners are enabled: "year" gives the year alone,
     * "month" gives year-month, and any other value, including null, gives year-month-day.
     */
    private String flag;
    /**
     * Sent as the "SearchDropDownView" extra to the customer-level and shop pickers, so the screen
     * that opens can tell which row launched it.
     */
    private String intentTag = "";

    private boolean selectBusiUser = false;

    /**
     * Typed way to set widgetType through setWidgetType; each constant maps to one of the strings
     * "0", "1" and "2".
     */
    public enum WidgetTypeEnum{
        NORMAL,DATE,SWITCH
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Does not inflate the layout, so labelView, valueView, stateImage and lineLayout stay null.
     * Methods that touch them need the view to come from the two-argument constructor.
     */
    public SearchDropDownView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates the row layout into this view, binds the child views, then copies the XML
     * attributes into fields. The click listeners are attached at the end, after widgetType and
     * viewType are known.
     */
    public SearchDropDownView(Context context,
                              AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        inflate.inflate(R.layout.search_form_dropdown, this, true);
        labelView = this.findViewById(R.id.txtLabel);
        valueView = this.findViewById(R.id.txtValue);
        arrowLayout = this.findViewById(R.id.arrow_ll);
        stateImage = this.findViewById(R.id.state_img);

        context.obtainStyledAttributes(attributeSet,
                R.styleable.Form).recycle();

        lineLayout = findViewById(R.id.line);
        // Attributes are read by name through StyleableUtil with the defaults given here, so a
        // missing "showline" leaves the divider visible.
        boolean showLine = StyleableUtil.getBoolean(attributeSet, "showline", true);
        hiddenStop = StyleableUtil.getBoolean(attributeSet, "hiddenStop", false);
        if (showLine) {
            lineLayout.setVisibility(VISIBLE);
        } else {
            lineLayout.setVisibility(GONE);
        }

        String label = StyleableUtil.getString(attributeSet, "label");
        labelView.setText(label);
        // An empty or missing "widgetType" attribute falls back to "0", so a plain row behaves as
        // a selection picker.
        widgetType = StyleableUtil.getString(attributeSet, "widgetType");
        if (StringUtil.isStringEmpty(widgetType)) {
            widgetType = "0";
        }
        // No default is applied here, so viewType can stay null or empty. The literal-first equals
        // checks in onClick then match no branch, and a tap opens nothing.
        viewType = StyleableUtil.getString(attributeSet, "viewType");

        showPayAccount = StyleableUtil.getBoolean(attributeSet, "showPayAccount", true);
        showStopAccount = StyleableUtil.getBoolean(attributeSet, "showStopAccount", false);
        showLock = StyleableUtil.getBoolean(attributeSet, "showLock", false);
        isOrder = StyleableUtil.getBoolean(attributeSet, "isOrder", false);
        verifyWarehousePerm = StyleableUtil.getBoolean(attributeSet, "VerifyWarehousePerm", false);

        // viewType "100" hides the arrow, while the row stays tappable through the ll_main
        // listener.
        if ("100".equals(viewType)){
            findViewById(R.id.arrow_ll).setVisibility(GONE);
        }
        // Taps on the whole row go to onClick under R.id.ll_main; the toggle image has its own id
        // and branch.
        this.findViewById(R.id.ll_main).setOnClickListener(this);

        stateImage.setOnClickListener(this);

        // Switch mode hides the value text and the arrow and shows the state container.
        // setWidgetType later changes only the string, not this visibility.
        if ("2".equals(widgetType)) {
            valueView.setVisibility(GONE);
            arrowLayout.setVisibility(GONE);
            this.findViewById(R.id.ll_state).setVisibility(VISIBLE);
        }

        // Read last; setSelectType can override it at runtime before the next tap.
        selectType = StyleableUtil.getString(attributeSet,"selectType");

    }

    public String getIntentTag() {
        return intentTag;
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    /**
     * Returns the stored id, not the displayed text. After setText with empty text this is "".
     */
    public String getSelectValue() {
        return relateId;
    }

    /**
     * Displayed text. In switch mode this is the toggle value "0" or "1", since the state_img
     * branch writes switchState into valueView.
     */
    public String getText() {
        return valueView.getText().toString();
    }

    @Override
    public void onClick(View v) {

        // Two sources of taps: the row body, which opens a picker, and the switch image, which
        // flips the toggle.
        switch (v.getId()) {

            case R.id.ll_main:
                // Date mode: newer SDK levels use the custom DateTimePickerDialog and older ones
                // the platform DatePickerDialog. Both write the chosen date back through setText.
                if ("1".equals(widgetType)) {
                    // Compares the SDK level reported by AndroidUtil with GINGERBREAD_MR1; only
                    // levels above it take the DateTimePickerDialog path.
                    if (AndroidUtil.getSDKVersion()>Build.VERSION_CODES.GINGERBREAD_MR1) {
                        showTimePickerDialog();
                    } else {
                        showDatePick();
                    }
                } else if ("0".equals(widgetType)) {

                    // "2" and "222" start the same common search screen with ActionType "1". They
                    // differ only in the request code, 2 or 222, which lets the caller's
                    // onActivityResult tell two such rows apart.
                    if ("2".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "1");
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        // Results go to BaseActivity.baseAct, the shared static activity, not
                        // necessarily the one holding this view.
                        BaseActivity.baseAct.startActivityForResult(intent, 2);

                    } else if ("222".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "1");
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 222);

                    } else if ("3".equals(viewType)) {
                        // "3" and "333" both use ActionType "2" with the branch id from
                        // setBranchId. Only "3" also adds the hidden-stop and multi-warehouse
                        // options.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("BranchId", branchId);
                        if(hiddenStop) {
                            intent.putExtra("HiddenStop", hiddenStop);
                        }

                        // 订单且开启多仓时，按多仓过滤仓库
                        if (isOrder) {
                            if(UserLoginInfo.getInstances().getIsOpenMultiWarehouse()) {
                                intent.putExtra("IsMultiWarehouse", true);
                            }
                        }

                        // Added only when setIsNeedUserId(false) was called, so the receiver can
                        // rely on the extra being present rather than on its value.
                        if(!needUserId) {
                            intent.putExtra("NotNeedUserId", needUserId);
                        }

                        intent.putExtra("ActionType", "2");
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 3);
                    } else if ("333".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("BranchId", branchId);
                        intent.putExtra("ActionType", "2");
                        if(!needUserId) {
                            intent.putExtra("NotNeedUserId", needUserId);
                        }
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 333);
                    } else if ("4".equals(viewType)) {
                        // "4" opens the common search with ActionType "3", carrying the lock and
                        // warehouse-permission flags and the optional select type.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "3");
                        intent.putExtra("ShowLock", showLock);
                        LogUtil.d("ShowLock", ""+showLock);
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);


                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }


                        // queryCreateUser is passed here only when the user holds the
                        // look-other-bill permission and a value is set; without the permission
                        // the extra is dropped.
                        if (BusiUtil.getBasePerm(BusiUtil.Perm_LookOtherBill)) {
                            if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                                intent.putExtra("queryCreateUser", queryCreateUser);
                            }
                        }
                        if(StringUtil.isStringNotEmpty(showAllUserForBranch)){
                            intent.putExtra("ShowAllUserForBranch",showAllUserForBranch);
                        }
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 4);
                    } else if ("44".equals(viewType)) {
                        // Same extras as "4" plus IsSelectBusiUser, but sent to the operator list
                        // screen; it shares request code 4 with "4".
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "3");
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);
                        intent.putExtra("IsSelectBusiUser", selectBusiUser);
                        intent.putExtra("ShowLock", showLock);


                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }


                        if (BusiUtil.getBasePerm(BusiUtil.Perm_LookOtherBill)) {
                            if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                                intent.putExtra("queryCreateUser", queryCreateUser);
                            }
                        }
                        if(StringUtil.isStringNotEmpty(showAllUserForBranch)){
                            intent.putExtra("ShowAllUserForBranch",showAllUserForBranch);
                        }
                        intent.setAction(WiseActions.SLSelectOperaterList_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 4);
                    } else if ("5".equals(viewType)) {
                        // ActionType "4" on the common search screen. Here queryCreateUser is sent
                        // whenever it is non-empty, with no permission check, unlike "4", "44" and
                        // "666".
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "4");
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);
                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }
                        if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                            intent.putExtra("queryCreateUser", queryCreateUser);
                        }
                        intent.putExtra("ShowLock", showLock);
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 5);
                    } else if ("55".equals(viewType)) {
                        // "55" and "555" start the operator list screen with request code 4; they
                        // differ in ActionType, "4" against "555".
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "4");
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);
                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }
                        if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                            intent.putExtra("queryCreateUser", queryCreateUser);
                        }
                        intent.putExtra("ShowLock", showLock);
                        intent.setAction(WiseActions.SLSelectOperaterList_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 4);

                    } else if ("555".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "555");
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);
                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }
                        if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                            intent.putExtra("queryCreateUser", queryCreateUser);
                        }
                        intent.putExtra("ShowLock", showLock);
                        intent.setAction(WiseActions.SLSelectOperaterList_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 4);

                    } else if ("666".equals(viewType)) {
                        // ActionType "666" on the common search screen with the same
                        // permission-gated extras as "4", returning under request code 4.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "666");
                        intent.putExtra("ShowLock", showLock);
                        LogUtil.d("ShowLock", ""+showLock);
                        intent.putExtra("VerifyWarehousePerm", verifyWarehousePerm);
                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }
                        if (BusiUtil.getBasePerm(BusiUtil.Perm_LookOtherBill)) {
                            if(StringUtil.isStringNotEmpty(queryCreateUser)) {
                                intent.putExtra("queryCreateUser", queryCreateUser);
                            }
                        }
                        if(StringUtil.isStringNotEmpty(showAllUserForBranch)) {
                            intent.putExtra("ShowAllUserForBranch",showAllUserForBranch);
                        }
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 4);

                    } else if ("66".equals(viewType)) {
                        // Opens a state selector with the current id only; no name is passed.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.SNStateSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 66);
                    } else if ("7".equals(viewType)) {
                        // "7" to "10" open the same IO type screen with the view type echoed as
                        // "Type" and request codes 27 to 30. For example "9" sends Type "9" and
                        // returns under 29.
                        Intent intent = new Intent();
                        intent.putExtra("Type", "7");
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.IOType_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 27);
                    } else if ("8".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Type", "8");
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.IOType_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 28);
                    } else if ("9".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Type", "9");
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.IOType_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 29);
                    } else if ("10".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Type", "10");
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.IOType_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 30);
                    } else if ("11".equals(viewType)) {
                        // "11" and "12" differ in ActionType but share request code 31, so their
                        // results come back under the same code.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "11");
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 31);
                    } else if ("12".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ActionType", "12");
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 31);
                    } else if ("13".equals(viewType)) {
                        // Account picker: ShowPayAccount defaults to true and ShowStopAccount to
                        // false, from XML attributes.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("Name", relateName);
                        intent.putExtra("ShowPayAccount", showPayAccount);
                        intent.putExtra("ShowStopAccount", showStopAccount);
                        intent.putExtra("ActionType", "13");
                        if (StringUtil.isStringNotEmpty(selectType)) {
                            intent.putExtra("SelectType", selectType);
                        }
                        intent.setAction(WiseActions.CommonSearchSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 32);
                    } else if ("17".equals(viewType)) {
                        // Result comes back under request code 101.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.SNOpenStateSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 101);
                    } else if ("18".equals(viewType)) {
                        // The id goes out as "ClassId", and ActionType is an int here, not the
                        // string used by the other branches, so receivers must read it as an int.
                        Intent intent = new Intent();
                        intent.putExtra("ClassId", relateId);
                        LogUtil.d("SearchDropDownView", "ClassId="+relateId);
                        intent.putExtra("ClassType", WiseActions.InventoryQueryList_Action);
                        intent.putExtra("Name",  relateName);
                        intent.putExtra("ActionType", 2);
                        intent.setAction(WiseActions.ProductClassList_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 105);
                    } else if ("19".equals(viewType)) {
                        // "19" and "20" open the same state screen, differing in IsIn (false or
                        // true) and request code (102 or 106).
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("IsIn", false);
                        intent.setAction(WiseActions.IOStateSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 102);
                    } else if ("20".equals(viewType)) {
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("IsIn", true);
                        intent.setAction(WiseActions.IOStateSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 106);
                    } else if ("21".equals(viewType)) {
                        // Result comes back under request code 103.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.setAction(WiseActions.BillTypeSelect_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 103);
                    } else if ("23".equals(viewType)) {

                        // "23" sets IsBuy and "24" sets IsSale; both return under request code
                        // 107.
                        Intent intent = new Intent();
                        intent.putExtra("Id", relateId);
                        intent.putExtra("IsBuy", true);
                        intent.setAction(WiseActions.OrderAuditState_Action);
                        BaseActivity.baseAct.startActivityForResult(intent, 107);
                    } else if ("24".equals(viewType)) {
                        // Reuses the one extraIntent object, which can be replaced through
                        // setExtraIntent, so extras put there earlier or by the caller are sent
                        // along too.
                        extraIntent.putExtra("Id", relateId);
                        extraIntent.putExtra("IsSale", true);
                        extraIntent.setAction(WiseActions.OrderAuditState_Action);
                        BaseActivity.baseAct.startActivityForResult(extraIntent, 107);
                    }  else if ("26".equals(viewType)) {
                        // Explicit-class launch; the stored id is sent as "Type" rather than "Id".
                        Intent operaterIntent=new Intent(BaseActivity.baseAct,SelectAccountTypeActivity.class);
                        operaterIntent.putExtra("Type",relateId);
						BaseActivity.baseAct.startActivityForResult(operaterIntent,26);
                    }  else if ("29".equals(viewType)) {
                        // Explicit launch of the customer-level selector with request code 35;
                        // intentTag tells the receiver which row launched it.
                        Intent cuslevelIntent=new Intent( BaseActivity.baseAct,CustomLevelSelect.class);
                        cuslevelIntent.putExtra("Id", relateId);
                        cuslevelIntent.putExtra("SearchDropDownView", intentTag);

                        BaseActivity.baseAct.startActivityForResult(cuslevelIntent,35);
                    }  else if ("30".equals(viewType)) {
                        // "30" and "31" open the same shop selector. "31" adds IsSaleRange and
                        // uses request code 37 instead of 36.
                        Intent internetShopIntent=new Intent( BaseActivity.baseAct,InternetShopSelect.class);
                        internetShopIntent.putExtra("Id", relateId);
                        internetShopIntent.putExtra("SearchDropDownView", intentTag);
                        BaseActivity.baseAct.startActivityForResult(internetShopIntent,36);
                    }else if ("31".equals(viewType)) {
                        Intent internetShopIntent=new Intent( BaseActivity.baseAct,InternetShopSelect.class);
                        internetShopIntent.putExtra("Id", relateId);
                        internetShopIntent.putExtra("IsSaleRange",true);
                        internetShopIntent.putExtra("SearchDropDownView", intentTag);
                        BaseActivity.baseAct.startActivityForResult(internetShopIntent,37);
                    }
                    else if ("41".equals(viewType)) {
                        // The action string goes straight into the Intent constructor, and the
                        // current id is sent as "Type".
                        Intent selectShelfIntent = new Intent(WiseActions.SelectShelf_Action);
                        selectShelfIntent.putExtra("Type", this.relateId);
                        BaseActivity.baseAct.startActivityForResult(selectShelfIntent,41);
                    }

                    //自定义分配框
                    else if ("42".equals(viewType)) {

                        //自定义
                        JSONArray optionArray = new JSONArray();
                        // Builds an inline option list of value/label pairs. The first entry has
                        // an empty value, so choosing it clears the filter; the current id is
                        // passed so the matching option can be marked.
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("", "全部"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("1", "待支付"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("2", "待接单"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("3", "待发货"));

                        // Casts the view's own context, so these branches need the view to be
                        // inflated inside an Activity, and the result returns to that Activity
                        // rather than to BaseActivity.baseAct.
                        CommonAssignSelectActivity.launchActivityForResult((Activity) context, 42, "订单状态", optionArray, this.relateId);
                    } else if ("43".equals(viewType)) {

                        //自定义
                        JSONArray optionArray = new JSONArray();
                        // Six payment options, an empty-value "all" entry followed by values 1 to
                        // 5, returned under request code 43.
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("", "全部"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("1", "支付宝支付"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("2", "微信支付"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("3", "货到付款"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("4", "线下转账"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("5", "欠款结算"));
                        CommonAssignSelectActivity.launchActivityForResult((Activity) context, 43, "支付方式", optionArray, this.relateId);

                    } else if ("45".equals(viewType)) {

                        //自定义
                        JSONArray optionArray = new JSONArray();
                        // A second status list, values 4 to 7 after the empty entry. It returns
                        // under request code 42 with the same title as "42", so the caller sees
                        // both lists' results under one code.
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("", "全部"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("4", "已发货"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("5", "全部退货"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("6", "部分退货"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("7", "已关闭"));

                        CommonAssignSelectActivity.launchActivityForResult((Activity) context, 42, "订单状态", optionArray, this.relateId);
                    }else if ("46".equals(viewType)) {

                        // Explicit launch of the related-product count selector; the current id
                        // goes out as "Type" and the result returns under 46.
                        Intent productCountIntent = new Intent( BaseActivity.baseAct,RelateProductCountSelect.class);
                        productCountIntent.putExtra("Type", this.relateId);
                        BaseActivity.baseAct.startActivityForResult(productCountIntent, 46);
                    }else if ("47".equals(viewType)) {
                        // "47" and "48" open the same screen by action; "48" adds IsPrint and
                        // returns under 48 instead of 47.
                        Intent selectPromotionActivity = new Intent(WiseActions.OrderRedPacketRunningTypeSelect_Action);
                        selectPromotionActivity.putExtra("Type", this.relateId);
                        BaseActivity.baseAct.startActivityForResult(selectPromotionActivity,47);
                    } else if ("48".equals(viewType)) {
                        Intent selectPrintType = new Intent(WiseActions.OrderRedPacketRunningTypeSelect_Action);
                        selectPrintType.putExtra("Type", this.relateId);
                        selectPrintType.putExtra("IsPrint",true);
                        BaseActivity.baseAct.startActivityForResult(selectPrintType,48);
                    }else if ("50".equals(viewType)) {

                        //自定义
                        JSONArray optionArray = new JSONArray();
                        // Upload status options: the empty "all" entry, then values 0 and 1,
                        // returned under request code 50.
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("", "全部"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("0", "未上传"));
                        optionArray.put(CommonAssignSelectActivity.buildJSONObjectForLaunch("1", "已上传"));
                        CommonAssignSelectActivity.launchActivityForResult((Activity) context, 50, "单据上传状态", optionArray, this.relateId);
                    }
                }
                break;

            case R.id.state_img:
                // Flips between "0" and "1" and swaps the image to match. Any value other than
                // "0", including "" after setText(""), flips to "0".
                if ("0".equals(switchState)) {
                    switchState = "1";
                    stateImage.setImageResource(R.drawable.able);
                } else {
                    switchState = "0";
                    stateImage.setImageResource(R.drawable.unable);
                }
                // Mirrors the toggle into the value text so getText returns the switch value.
                valueView.setText(switchState);
                // Persists only after setIsNeedMemory created the editor. commit writes
                // synchronously, and this class never reads the saved value back.
                if(needMemory){
                    if(preferencesEditor!=null){
                        preferencesEditor.putString(memoryKey, switchState);
                        preferencesEditor.commit();
                    }
                }
                break;
        }

    }



    /**
     * Changes only the image, in switch mode only. switchState and the text stay as they were, so
     * the next tap toggles from the old switchState.
     */
    public void openSwitch() {
        if (widgetType.equals("2")) {
            stateImage.setImageResource(R.drawable.able);
        }
    }

    public void closeSwitch() {
        if (widgetType.equals("2")) {
            stateImage.setImageResource(R.drawable.unable);
        }
    }

    /**
     * Restyles the row for a white background; the R.id.main view must exist in the inflated
     * layout.
     */
    public void setBackgroundWhite() {
        findViewById(R.id.main).setBackgroundResource(
                R.drawable.add_quick_btn);
        labelView.setTextColor(getResources().getColor(R.color.form_label));
        valueView.setTextColor(getResources().getColor(R.color.form_label));
    }

    /**
     * Affects only the "3" and "333" launches, through the NotNeedUserId extra.
     */
    public void setIsNeedUserId(boolean isNeedUserId) {
        this.needUserId = isNeedUserId;
    }

    public void setIsSelectBusiUser(boolean isSelectBusiUser) {
        this.selectBusiUser = isSelectBusiUser;
    }

    /**
     * Clears the value text and hint but keeps relateId and relateName, so getSelectValue can
     * still return an id after the label changes.
     */
    public void setLabel(String label) {
        labelView.setText(label);
        valueView.setText("");
        valueView.setHint("");
    }

    public void setQueryCreateUser(String queryCreateUser) {
        this.queryCreateUser = queryCreateUser;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setShowAllUserForBranch(String showAllUserForBranch) {
        this.showAllUserForBranch = showAllUserForBranch;
    }

    /**
     * Read-only mode dims the label and hides the value; isAdded is not read here.
     */
    public void setState(boolean isEdit, boolean isAdded) {
        if (isEdit) {
            labelView
                    .setTextColor(getResources().getColor(R.color.form_label));
            valueView.setVisibility(VISIBLE);
        } else {
            labelView.setTextColor(getResources().getColor(
                    R.color.detail_label));
            valueView.setVisibility(GONE);
        }
    }

    /**
     * Normalizes null and the literal "null" to "". Empty text also clears the stored id and name,
     * so clearing the display clears the selection.
     */
    public void setText(String text){
        if(text == null || "null".equals(text)){
            text = "";
        }
        valueView.setText( text);
        if(StringUtil.isStringEmpty(text)){
            relateId = "";
            relateName = "";
        }

        // In switch mode the text becomes the toggle value; only "0" shows the off image, so "" or
        // "1" shows on.
        if ("2".equals(widgetType)) {
            switchState=text;
            if ("0".equals(text)) {
                stateImage.setImageResource(R.drawable.unable);
            }else{
                stateImage.setImageResource(R.drawable.able);
            }
        }

    }

    //带编号的
    public void setText(String relateId, String relateName) {
        // Stores the id and name, then displays the name through setText. An empty name then wipes
        // both: setText("12", "") leaves relateId as "".
        this.relateId = relateId;
        this.relateName = relateName;

        this.setText(relateName);
    }

    public void setVerifyWarehousePerm(boolean verifyWarehousePerm) {
        this.verifyWarehousePerm = verifyWarehousePerm;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Updates only the mode string. Visibility changes made in the constructor for "2" are not
     * applied or undone here.
     */
    public void setWidgetType(WidgetTypeEnum widgetTypeNum) {

        switch (widgetTypeNum) {
            case NORMAL:
                this.widgetType = "0";
                break;
            case DATE:
                this.widgetType = "1";
                break;
            case SWITCH:
                this.widgetType = "2";
                break;
        }
    }

    /**
     * Opens the app's private preferences and keeps an editor. Call it before the switch is tapped
     * so toggles are saved under memoryKey.
     */
    public void setIsNeedMemory(String memoryKey){
        this.preferences=context.getSharedPreferences(APPConstants.SharedPreferences_URL, Activity.MODE_PRIVATE);
        this.preferencesEditor=preferences.edit();
        this.needMemory=true;
        this.memoryKey=memoryKey;
    }
    /**
     * Seeds the platform dialog from the current text split on "-", turning the month to 0-based,
     * or from today's date when the text is empty. Non-numeric parts make Integer.parseInt throw.
     */
    public void showDatePick() {
        String  dateText = valueView.getText().toString();
        if(dateText!=null&&!"".equals(dateText)){
            // "2023-07-15"-style text gives year 2023, month index 6 and day 15. A bare year such
            // as "2023" falls back to month index 1 and day 1.
            String[] dateArr = dateText.split("-");
            datePickerDialog = new android.app.DatePickerDialog(getContext(), dateSetListener,
                    Integer.parseInt(dateArr[0]),
                    dateArr.length >= 2 ? Integer.parseInt(dateArr[1]) - 1 : 1,
                    dateArr.length >= 3 ? Integer.parseInt(dateArr[2]) : 1);
        }else{
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new android.app.DatePickerDialog(getContext(), dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The dialog must be shown before its window and decor view are searched for the
        // DatePicker below.
        datePickerDialog.show();
        datePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // setShowType may force flag to "month" before setChildDisplay reads flag to enable
        // spinners.
        setShowType(findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView()));
        setChildDisplay(flag);
    }
    /**
     * With dateType 2, hides the third child of the picker's inner layout and switches output to
     * year-month. This relies on the DatePicker's internal child layout.
     */
    private void setShowType(DatePicker datePicker) {
        if (2 ==dateType) {
            //两个选择器
            flag = "month";
            ViewGroup linearLayout=((ViewGroup) datePicker.getChildAt(0));
            ViewGroup linearLayout2=((ViewGroup) linearLayout.getChildAt(0));
            linearLayout2.getChildAt(2).setVisibility(GONE);
        }
    }


    /**
     * Formats the picked date from flag: month 2 and day 5 become "03" and "05". With flag "month"
     * the result is year-03, otherwise year-03-05.
     */
    private android.app.DatePickerDialog.OnDateSetListener dateSetListener = new android.app.DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The platform month is 0-based, so 1 is added before padding.
            String currmonth=String.valueOf(month+1);
            String currday = String.valueOf(dayOfMonth);

            if(month+1 < 10){
                currmonth = "0"+(month+1);
            }

            if (dayOfMonth < 10) {
                currday = "0"+dayOfMonth;
            }
            // The result goes through setText(String), which leaves relateId untouched for
            // non-empty text.
            if ("year".equals(flag)) {
                setText(""+year);
            }else if("month".equals(flag)){
                setText(year + "-"+currmonth);
            } else {
                setText(year + "-"+currmonth+ "-"+currday);
            }


        }
    };

    /**
     * Same parsing as showDatePick, but builds the custom dialog. The chosen text comes back as
     * one string through onDatetimeSetListener into setText.
     */
    public void showTimePickerDialog() {
        String dateText = valueView.getText().toString();
        if(dateText!=null&&!"".equals(dateText)){
            String[] dateArr = dateText.split("-");
            timePickerDialog = new DateTimePickerDialog(context,
                    Integer.parseInt(dateArr[0]),
                    dateArr.length >= 2 ? Integer.parseInt(dateArr[1]) - 1 : 1,
                    dateArr.length >= 3 ? Integer.parseInt(dateArr[2]) : 1);
        }else{
            Calendar calendar = Calendar.getInstance();
            timePickerDialog = new DateTimePickerDialog(context,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }

        // The listener must be attached before show so the first confirmation reaches setText.
        timePickerDialog.setOnDateTimeSetListener(onDatetimeSetListener);
        timePickerDialog.show();
        timePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // 时间选择dialog的点击事件
    DateTimePickerDialog.OnDateTimeSetListener onDatetimeSetListener = (String dateText) -> setText(dateText);


    /**
     * Set before the tap to choose year-only or year-month output and spinner enabling;
     * setShowType can overwrite it with "month".
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    // 设置Dialog要显示的内容
    public void setChildDisplay(String otherPickType) {
        // Looks up the picker again from the current datePickerDialog, then enables spinners by
        // the system date order. For "year" with dd-mm-yyyy, the year spinner is third, so only
        // child 2 is enabled.
        DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
        String dateFormat = AndroidUtil.getSystemDateFormat(BaseActivity.baseContext);
        dateFormat = dateFormat.toLowerCase();
        if (datePicker != null) {

            if ("year".equals(otherPickType)) {
                // Matching uses the lowercased format string, so any format other than these two
                // is treated as year-first.
                if ("mm-dd-yyyy".equals(dateFormat)||"dd-mm-yyyy".equals(dateFormat)) {
                    setPickerChildrenEnabled(datePicker,false,false,true);
                }else{
                    setPickerChildrenEnabled(datePicker,true,false,false);
                }

            }else if("month".equals(otherPickType)){
                // For months the day spinner is disabled. Its position depends on the format:
                // second for mm-dd-yyyy, first for dd-mm-yyyy, and third otherwise.
                if ("mm-dd-yyyy".equals(dateFormat)) {
                    setPickerChildrenEnabled(datePicker,true,false,true);
                }else if("dd-mm-yyyy".equals(dateFormat)){
                    setPickerChildrenEnabled(datePicker,false,true,true);
                }else{
                    setPickerChildrenEnabled(datePicker,true, true,false);
                }
            }else{
                setPickerChildrenEnabled(datePicker,true, true,true);
            }
        }
    }
    /**
     * 依次设置日期选择器内部第 0、1、2 个子控件是否可用
     */
    private void setPickerChildrenEnabled(DatePicker datePicker, boolean year ,boolean month ,boolean day) {
        // Assumes the picker's first child holds a layout whose first three children are the
        // spinners; a different internal layout makes these casts or getChildAt calls fail.
        ViewGroup linearLayout=((ViewGroup) datePicker.getChildAt(0));
        ViewGroup linearLayout2=((ViewGroup) linearLayout.getChildAt(0));

        linearLayout2.getChildAt(0).setEnabled(year);
        linearLayout2.getChildAt(1).setEnabled(month);
        linearLayout2.getChildAt(2).setEnabled(day);
    }

    /**
     * Depth-first search returning the first DatePicker found, or null when the group is null or
     * holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * Runtime counterpart of the "showline" attribute read in the constructor.
     */
    public void showLine(boolean show){
        if(show){
            lineLayout.setVisibility(VISIBLE);
        }else{
            lineLayout.setVisibility(GONE);
        }
    }

    /**
     * Used only by viewType "24". The same instance is reused across taps until replaced, so
     * extras accumulate.
     */
    Intent extraIntent = new Intent();
    public void setExtraIntent(Intent intent) {
        extraIntent = intent;
    }

    /**
     * Sent with the "29", "30" and "31" launches so the receiving screen can identify the
     * launching row.
     */
    public void setIntentTag(String intentTag) {
        this.intentTag = intentTag;
    }
}
