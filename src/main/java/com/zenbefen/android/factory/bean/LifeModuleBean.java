/*
 * One named group of module entries with its cssid, built from a JSON group by
 * AppsModuleJsonUtil.getLifeModuleList; the fields are set only by the constructor, and the list
 * is kept as passed.
 */
package com.zenbefen.android.factory.bean;

import java.util.List;

public class LifeModuleBean {
    private String name;
    private int cssid;
    private List<ModuleBean> modules;

    public LifeModuleBean(String name, int cssid, List<ModuleBean> modules) {
        this.name = name;
        this.cssid = cssid;
        this.modules = modules;
    }

    public String getName() {
        return name;
    }

    public int getCssid() {
        return cssid;
    }

    public List<ModuleBean> getModules() {
        return modules;
    }
}
