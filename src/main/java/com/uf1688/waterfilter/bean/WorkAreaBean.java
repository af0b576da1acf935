/*
 * Describes the workbench: an optional upgrade entry (show_upgrade with upgrade_url), a single
 * setting module, and a list of further modules. Each module holds a title, a description and its
 * entrances.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

/**
 * 工作台V2：设置模块、其余模块和升级入口
 */
public class WorkAreaBean {

    /**
     * Kept as an int flag next to upgrade_url rather than as a boolean.
     */
    private int show_upgrade;
    private String upgrade_url;
    private ModulesBean setting;
    private List<ModulesBean> modules;

    public int getShow_upgrade() {
        return show_upgrade;
    }

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public ModulesBean getSetting() {
        return setting;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing WorkAreaBean instance;
     * EntrancesBean below is static and needs none.
     */
    public class ModulesBean {
        private String title;
        private String desc;
        private List<EntrancesBean> entrances;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }
    }

    public static class EntrancesBean {
        private String icon;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
