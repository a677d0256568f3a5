/*
 * Room entity for one menu entry: a display name, an icon and a constant kept as ints, and whether
 * the entry is shown. The same fields travel in a Parcel through writeToParcel and the Parcel
 * constructor, which must stay in step. The full constructor and the setters build or edit rows in
 * code, and the no-arg constructor leaves every field at its default.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.ColumnInfo;

@Entity(tableName = "MenuModel")
public class MenuModel implements Parcelable {
    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel in) {
            return new MenuModel(in);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
    /**
     * With autoGenerate, a uid of 0 at insert tells Room to assign the next id, so a new row built
     * with the no-arg constructor gets one without calling setUid.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "menuName")
    String menuName;
    @ColumnInfo(name = "menuIcon")
    int menuIcon;
    @ColumnInfo(name = "menuConstant")
    int menuConstant;

    /**
     * Stored as a boolean column, but sent through a Parcel as a byte, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "isMenuShown")
    boolean isMenuShown;

    public MenuModel(long uid, String menuName, int menuIcon, int menuConstant, boolean isMenuShown) {
        this.uid = uid;
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.menuConstant = menuConstant;
        this.isMenuShown = isMenuShown;
    }

    public static Creator<MenuModel> getCREATOR() {
        return CREATOR;
    }

    public int getMenuConstant() {
        return menuConstant;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public long getUid() {
        return uid;
    }

    public boolean isMenuShown() {
        return isMenuShown;
    }

    public void setMenuConstant(int menuConstant) {
        this.menuConstant = menuConstant;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuShown(boolean menuShown) {
        isMenuShown = menuShown;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Leaves out uid and isMenuShown, so two rows that differ only in those fields print the
        // same text.
        return "MenuModel{" +
                "menuName='" + menuName + '\'' +
                ", menuIcon=" + menuIcon +
                ", menuConstant=" + menuConstant +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.menuName);
        dest.writeInt(this.menuIcon);
        dest.writeInt(this.menuConstant);
        dest.writeByte((byte) (this.isMenuShown ? 1 : 0));
    }

    /**
     * Fields must be read in the same order and types as writeToParcel writes them: long, String,
     * int, int, byte. Any change to one side must be made on the other.
     */
    public MenuModel(Parcel in) {
        this.uid = in.readLong();
        this.menuName = in.readString();
        this.menuIcon = in.readInt();
        this.menuConstant = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 written for a shown entry.
        this.isMenuShown = in.readByte() != 0;
    }

    public MenuModel() {
    }
}
