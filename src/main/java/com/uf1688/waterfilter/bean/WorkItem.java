/*
 * Describes the older workbench layout: a list of modules, each with a title and entrances, plus a
 * list of "mine" entries. Entrances can be parcelled, and their cate and head setters let code
 * mark header rows and record each entry's module after loading.
 */
package com.uf1688.waterfilter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 工作台：模块的入口和"我的"入口
 */
public class WorkItem {

    private List<ModulesBean> modules;
    private List<MineBean> mine;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<MineBean> getMine() {
        return mine;
    }

    /**
     * Non-static inner class: every ModulesBean, and every EntrancesBean created inside it, is
     * tied to an enclosing instance.
     */
    public class ModulesBean {
        private String title;
        private List<EntrancesBean> entrances;

        public String getTitle() {
            return title;
        }

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        /**
         * 入口；head 为分类标题行，cate 为所属模块
         */
        public class EntrancesBean implements Parcelable {
            private String icon;
            private String title;
            private String url;
            private String cate;
            private boolean head;

            /**
             * Public no-arg constructor; because the class is an inner class, callers still need a
             * ModulesBean instance, as in modules.new EntrancesBean().
             */
            public EntrancesBean() {
            }

            public static final Creator<EntrancesBean> CREATOR = new Creator<EntrancesBean>() {
                @Override
                public EntrancesBean createFromParcel(Parcel in) {
                    // The parcel carries no outer objects, so a throwaway WorkItem and ModulesBean
                    // are created only to satisfy the inner-class constructor chain.
                    EntrancesBean bean = new WorkItem().new ModulesBean().new EntrancesBean();
                    bean.icon = in.readString();
                    bean.title = in.readString();
                    bean.url = in.readString();
                    bean.cate = in.readString();
                    // head was written as an int; 1 becomes true and any other value becomes
                    // false.
                    bean.head = in.readInt() == 1;
                    return bean;
                }

                @Override
                public EntrancesBean[] newArray(int size) {
                    return new EntrancesBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The field order icon, title, url, cate, head must match the reads in
                // createFromParcel.
                dest.writeString(icon);
                dest.writeString(title);
                dest.writeString(url);
                dest.writeString(cate);
                dest.writeInt(head ? 1 : 0);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCate() {
                return cate;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public boolean isHead() {
                return head;
            }

            public void setHead(boolean head) {
                this.head = head;
            }
        }
    }

    /**
     * Static nested class, so it can be created without a WorkItem.
     */
    public static class MineBean {
        private String icon;
        private String name;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
