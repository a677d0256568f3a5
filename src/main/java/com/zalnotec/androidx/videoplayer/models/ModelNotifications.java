package com.zalnotec.androidx.videoplayer.models;

/**
 * A push message (MQTT payload) or a programme reminder: id, title, text, optional image or video,
 * and the popup/push/ticker switches as the payload gives them ("true"/"false" texts). Stored and
 * passed on as Gson JSON; made with the Builder.
 */
public class ModelNotifications {
    private String id;
    private String title;
    private String msg;
    private String imgUrl;
    private String isimage;
    private String isvideo;
    private String vdo_url;
    private String popup;
    private String ispush;
    private String ticker;
    private boolean isreminder;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getMsg() { return msg; }
    public String getImgUrl() { return imgUrl; }
    public String getIsimage() { return isimage; }
    public String getIsvideo() { return isvideo; }
    public String getVdo_url() { return vdo_url; }
    public String getPopup() { return popup; }
    public String getIspush() { return ispush; }
    public String getTicker() { return ticker; }
    public boolean isIsreminder() { return isreminder; }

    public static class Builder {
        private final ModelNotifications model = new ModelNotifications();

        public Builder withId(String id) { model.id = id; return this; }
        public Builder withTitle(String title) { model.title = title; return this; }
        public Builder withMsg(String msg) { model.msg = msg; return this; }
        public Builder withImgUrl(String imgUrl) { model.imgUrl = imgUrl; return this; }
        public Builder withIsimage(String isimage) { model.isimage = isimage; return this; }
        public Builder withIsvideo(String isvideo) { model.isvideo = isvideo; return this; }
        public Builder withvdo_url(String vdoUrl) { model.vdo_url = vdoUrl; return this; }
        public Builder withPopup(String popup) { model.popup = popup; return this; }
        public Builder withIspush(String ispush) { model.ispush = ispush; return this; }
        public Builder withTicker(String ticker) { model.ticker = ticker; return this; }
        public Builder withIsremainder(boolean isreminder) { model.isreminder = isreminder; return this; }

        public ModelNotifications build() { return model; }
    }
}
