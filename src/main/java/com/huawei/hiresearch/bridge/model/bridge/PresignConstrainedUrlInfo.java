/*
 * Carries a URL and an expire value as strings, mapped to the JSON keys "url" and "expire" for
 * both Gson and fastjson, and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same order, url then expire, because a Parcel is read back
 * by position rather than by name.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PresignConstrainedUrlInfo implements Serializable, Parcelable {
    /**
     * These key names are final with constant initializers, so Java treats them as compile-time
     * constants usable in the annotations below; editing them changes the JSON field names.
     */
    public final String URL = "url";

    public final String EXPIRE = "expire";

    @SerializedName(URL)
    @JSONField(name = URL)
    public String url;

    @SerializedName(EXPIRE)
    @JSONField(name = EXPIRE)
    public String expire;

    public PresignConstrainedUrlInfo() {
    }

    public String getExpire() {
        return expire;
    }

    public String getUrl() {
        return url;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator<PresignConstrainedUrlInfo> CREATOR =
            new Creator<PresignConstrainedUrlInfo>() {
                @Override
                public PresignConstrainedUrlInfo createFromParcel(Parcel source) {
                    return new PresignConstrainedUrlInfo(source);
                }

                @Override
                public PresignConstrainedUrlInfo[] newArray(int size) {
                    return new PresignConstrainedUrlInfo[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        dest.writeString(url);
        dest.writeString(expire);
    }

    public PresignConstrainedUrlInfo(String url, String expire) {
        this.url = url;
        this.expire = expire;
    }

    /**
     * A null source leaves both fields null instead of throwing.
     */
    public PresignConstrainedUrlInfo(Parcel source) {
        if (source == null) {
            return;
        }

        url = source.readString();
        expire = source.readString();
    }
}
