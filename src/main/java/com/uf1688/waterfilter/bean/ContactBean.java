/*
 * A contact entry that can travel in Intents and Bundles as a Parcelable. Equality and hash use
 * only id. writeToParcel and the Parcel constructor handle the five string fields in the same
 * order. That order must match on both sides, or values land in the wrong fields. CREATOR is the
 * static field Android looks up to rebuild instances.
 */
package com.uf1688.waterfilter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通讯录里的员工；同一 id 即同一员工
 */
public class ContactBean implements Parcelable {

    private String id;
    private String real_name;
    private String mobile;
    private String his_customer_url;
    private String his_worksheet_url;

    public ContactBean() {
    }

    /**
     * Reads in writeToParcel's order: id, real_name, mobile, then the two urls.
     */
    protected ContactBean(Parcel in) {
        id = in.readString();
        real_name = in.readString();
        mobile = in.readString();
        his_customer_url = in.readString();
        his_worksheet_url = in.readString();
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(real_name);
        dest.writeString(mobile);
        dest.writeString(his_customer_url);
        dest.writeString(his_worksheet_url);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHis_customer_url() {
        return his_customer_url;
    }

    public String getHis_worksheet_url() {
        return his_worksheet_url;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so a contact with an edited name or mobile still matches the
        // original in a list.
        return o instanceof ContactBean && id != null && id.equals(((ContactBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
