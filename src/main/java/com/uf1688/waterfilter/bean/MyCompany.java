/*
 * Carries one selectable company and its token between screens as a Parcelable; the parcel
 * constructor and writeToParcel must handle the three strings in the same order.
 */
package com.uf1688.waterfilter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机号登录后可选择的公司，每个公司有自己的 token
 */
public class MyCompany implements Parcelable {

    private String company_id;
    private String company_name;
    private String token;

    /**
     * Reads company_id, company_name and token in exactly the order writeToParcel wrote them;
     * reordering either side silently swaps values.
     */
    protected MyCompany(Parcel in) {
        company_id = in.readString();
        company_name = in.readString();
        token = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays when the object comes back out of an
     * Intent or Bundle.
     */
    public static final Creator<MyCompany> CREATOR = new Creator<MyCompany>() {
        @Override
        public MyCompany createFromParcel(Parcel in) {
            return new MyCompany(in);
        }

        @Override
        public MyCompany[] newArray(int size) {
            return new MyCompany[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(company_id);
        dest.writeString(company_name);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        // 0 means none of the parcelled values is a file descriptor.
        return 0;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getToken() {
        return token;
    }
}
