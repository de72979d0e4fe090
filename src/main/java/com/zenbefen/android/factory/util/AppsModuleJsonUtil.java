/*
 * Turns reply arrays into beans: getIndexList makes one MXUDataBean per object, and
 * getLifeModuleList makes one LifeModuleBean per group together with the ModuleBean entries of its
 * "modules" array.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.bean.MXUDataBean;
import com.zenbefen.android.factory.bean.ModuleBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the replies, JSON arrays; what was read before a fault is kept.
 */
public class AppsModuleJsonUtil {

    public static List<MXUDataBean> getIndexList(String json) {
        List<MXUDataBean> list = new ArrayList<>();
        try {
            // Text that is not a JSON array throws at once, giving an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws on an element that is not an object, ending the loop; for
                // [{"title":"a"}, 5, {"title":"b"}] only the first bean is returned.
                list.add(new MXUDataBean(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // not a list of slides
        }
        return list;
    }

    public static ArrayList<LifeModuleBean> getLifeModuleList(String json, Context context) {
        ArrayList<LifeModuleBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.getJSONObject(i);
                JSONArray apps = group.optJSONArray("modules");
                List<ModuleBean> modules = new ArrayList<>();
                // A group without a "modules" array is still added, with an empty module list.
                for (int j = 0; apps != null && j < apps.length(); j++) {
                    modules.add(new ModuleBean(apps.getJSONObject(j)));
                }
                list.add(new LifeModuleBean(group.optString("name"), group.optInt("cssid"), modules));
            }
        } catch (JSONException e) {
            // not a list of groups
        }
        return list;
    }
}
