package com.zalnotec.androidx.videoplayer.models;

/**
 * One tile of the settings grid: its label, its icon (a drawable resource id) and the constant
 * that SettingsFragmentActivity takes as "req_tag" to pick the page.
 */
public class SettingModel {
    String settingname;
    int setingic;
    int settingconst;

    public String getSettingname() {
        return settingname;
    }

    public void setSettingname(String settingname) {
        this.settingname = settingname;
    }

    public int getSetingic() {
        return setingic;
    }

    public void setSetingic(int setingic) {
        this.setingic = setingic;
    }

    public int getSettingconst() {
        return settingconst;
    }

    public void setSettingconst(int settingconst) {
        this.settingconst = settingconst;
    }
}
