/*
 * One app entry inside a module group, read from a JSON object by
 * AppsModuleJsonUtil.getLifeModuleList; every field comes from optString, so a missing key leaves
 * an empty string rather than null.
 */
package com.zenbefen.android.factory.bean;

import org.json.JSONObject;

public class ModuleBean {
    private String name, icon, imageUrl, module_id, outlink;

    public ModuleBean(JSONObject json) {
        name = json.optString("name");
        icon = json.optString("icon");
        imageUrl = json.optString("imageUrl");
        module_id = json.optString("module_id");
        outlink = json.optString("outlink");
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getOutlink() {
        return outlink;
    }
}
