// Stand-in for CityPicker (com.lljjcoder, not served): called members only.
package com.lljjcoder.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A city: id is its area code (e.g. 330100), name its Chinese name. */
public class CityInfoBean implements Parcelable {
    private String id;
    private String name;

    public CityInfoBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel source) {
            return new CityInfoBean(source.readString(), source.readString());
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
