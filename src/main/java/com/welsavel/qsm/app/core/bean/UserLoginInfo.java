/*
 * Holds the logged-in user's profile, flags and permissions as a process-wide singleton. setData
 * fills a fresh object from the login reply and only then swaps it in as the shared instance, so
 * readers never see a mix of old and new values. Fields missing from the reply fall back to empty
 * strings, false or empty sets. Permission checks look up menu permissions by menu id and base
 * permissions by name, both by exact string match.
 */
package com.welsavel.qsm.app.core.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 当前登录用户的信息，登录成功后由登录返回的数据填充
 */
public class UserLoginInfo {
    /**
     * Starts as an empty user, so before login every getter returns an empty string or false and
     * every permission check fails.
     */
    private static UserLoginInfo instances = new UserLoginInfo();

    private String userId = "";
    private String userLoginName = "";
    private String userName = "";
    private String contactId = "";
    private String contactLogo = "";
    private String sobId = "";
    private String branchId = "";
    private String branchName = "";
    private String permFlag = "";
    private String onlineServiceUrl = "";
    private boolean isAdmin;
    private boolean isManyStoreVersion;
    private boolean isOpenIO;
    private boolean isOpenMultiWarehouse;
    private boolean isSysBranch;
    /** 菜单权限：菜单id -> 拥有的权限 */
    private Map<String, Set<String>> menuPerms = new HashMap<>();
    /** 基础权限 */
    private Set<String> basePerms = new HashSet<>();

    public static UserLoginInfo getInstances() {
        return instances;
    }

    /**
     * 用登录返回的用户数据填充
     */
    public void setData(JSONObject user) {
        // A new object is filled, not the one setData is called on; the assignment at the end is
        // the only write to the shared instance, so a reference kept from an earlier getInstances
        // keeps the old data and callers must fetch the instance again.
        UserLoginInfo info = new UserLoginInfo();
        info.userId = user.optString("UserId");
        info.userLoginName = user.optString("UserLoginName");
        info.userName = user.optString("UserName");
        info.contactId = user.optString("ContactId");
        info.contactLogo = user.optString("ContactLogo");
        info.sobId = user.optString("SobId");
        info.branchId = user.optString("BranchId");
        info.branchName = user.optString("BranchName");
        info.permFlag = user.optString("PermFlag");
        info.onlineServiceUrl = user.optString("OnlineServiceUrl");
        // optBoolean gives false for a missing key or for a value that is neither a boolean nor
        // the text true.
        info.isAdmin = user.optBoolean("IsAdmin");
        info.isManyStoreVersion = user.optBoolean("IsManyStoreVersion");
        info.isOpenIO = user.optBoolean("IsOpenIO");
        info.isOpenMultiWarehouse = user.optBoolean("IsOpenMultiWarehouse");
        info.isSysBranch = user.optBoolean("IsSysBranch");
        JSONObject menus = user.optJSONObject("MenuPerms");
        if (menus != null) {
            for (java.util.Iterator<String> it = menus.keys(); it.hasNext(); ) {
                String menuId = it.next();
                // A menu whose value is not an array maps to an empty set, so the menu id is
                // present but grants nothing.
                info.menuPerms.put(menuId, toSet(menus.optJSONArray(menuId)));
            }
        }
        info.basePerms = toSet(user.optJSONArray("BasePerms"));
        instances = info;
    }

    private static Set<String> toSet(JSONArray array) {
        Set<String> set = new HashSet<>();
        // A null array yields an empty set, and duplicates collapse: ["view","view","edit"] gives
        // {view, edit}.
        for (int i = 0; array != null && i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    public boolean hasMenuPerm(String menuId, String perm) {
        Set<String> perms = menuPerms.get(menuId);
        return perms != null && perms.contains(perm);
    }

    public boolean hasBasePerm(String perm) {
        return basePerms.contains(perm);
    }

    public String getUserId() { return userId; }
    public String getUserLoginName() { return userLoginName; }
    public String getUserName() { return userName; }
    public String getContactId() { return contactId; }
    public String getContactLogo() { return contactLogo; }
    public String getSobId() { return sobId; }
    public String getBranchId() { return branchId; }
    public String getBranchName() { return branchName; }
    public String getPermFlag() { return permFlag; }
    public String getOnlineServiceUrl() { return onlineServiceUrl; }
    public boolean getIsAdmin() { return isAdmin; }
    public boolean getIsManyStoreVersion() { return isManyStoreVersion; }
    public boolean getIsOpenIO() { return isOpenIO; }
    public boolean getIsOpenMultiWarehouse() { return isOpenMultiWarehouse; }
    public boolean getIsSysBranch() { return isSysBranch; }
}
