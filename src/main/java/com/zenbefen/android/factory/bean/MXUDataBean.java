/*
 * One slide or list entry, built from a JSON object by AppsModuleJsonUtil.getIndexList; optString
 * turns each missing key into an empty string, never null.
 */
package com.zenbefen.android.factory.bean;

import org.json.JSONObject;

public class MXUDataBean {
    private String title, id, content_fromid, module_id, outlink, imageUrl;
    private ImageData indexpic;

    public MXUDataBean(JSONObject json) {
        title = json.optString("title");
        id = json.optString("id");
        content_fromid = json.optString("content_fromid");
        module_id = json.optString("module_id");
        outlink = json.optString("outlink");
        imageUrl = json.optString("imageUrl");
        // indexpic is null when the key is absent or not an object; MXUAppUtils.loadImage accepts
        // that null and shows only the placeholder.
        JSONObject pic = json.optJSONObject("indexpic");
        indexpic = pic == null ? null : new ImageData(pic);
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getContent_fromid() {
        return content_fromid;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getOutlink() {
        return outlink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageData getIndexpic() {
        return indexpic;
    }
}
