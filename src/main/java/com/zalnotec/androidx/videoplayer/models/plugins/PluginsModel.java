/*
 * Holds a plugin record for the Room table PluginsModel: display name, package name, two download
 * links, an on/off status and a version. The class is also declared Parcelable. However,
 * writeToParcel writes nothing and the Parcel constructor reads nothing, so an instance passed
 * through a Parcel arrives with every field at its default value. Room uses the plain fields
 * through the getters and setters below.
 */
package com.zalnotec.androidx.videoplayer.models.plugins;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zalnotec.androidx.videoplayer.models.BaseModel;

@Entity(tableName = "PluginsModel")
public class PluginsModel extends BaseModel implements Parcelable {
    /**
     * Room generates this key on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long ids;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "pkg_name")
    private String pkg_name;
    @ColumnInfo(name = "playstore_url")
    private String playstore_url;
    @ColumnInfo(name = "apk_url")
    private String apk_url;
    /**
     * A primitive boolean, so it is false on a new object and can never be null.
     */
    @ColumnInfo(name = "status")
    private boolean status;
    /**
     * A boxed Long, so it can be null, both on a new object and in the column, unlike the
     * primitive fields.
     */
    @ColumnInfo(name = "version")
    private Long version;

    /**
     * Reads nothing from the Parcel, so the result is the same as calling the no-argument
     * constructor.
     */
    public PluginsModel(Parcel in) {
    }

    /**
     * Android uses this creator to rebuild instances and arrays when unparcelling. Each instance
     * is built through the constructor above.
     */
    public static final Creator<PluginsModel> CREATOR = new Creator<PluginsModel>() {
        @Override
        public PluginsModel createFromParcel(Parcel in) {
            return new PluginsModel(in);
        }

        @Override
        public PluginsModel[] newArray(int size) {
            return new PluginsModel[size];
        }
    };

    public PluginsModel() {
    }


    @Override
    public int describeContents() {
        // A return of 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static Creator<PluginsModel> getCREATOR() {
        return CREATOR;
    }

    public String getApk_url() {
        return apk_url;
    }

    public long getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getPlaystore_url() {
        return playstore_url;
    }

    public Long getVersion() {
        return version;
    }

    public boolean isStatus() {
        return status;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public void setPlaystore_url(String playstore_url) {
        this.playstore_url = playstore_url;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
