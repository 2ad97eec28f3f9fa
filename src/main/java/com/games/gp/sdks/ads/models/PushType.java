/*
 * Ad formats, each paired with a numeric code and a lowercase name. ParseType looks a format up by
 * name, ignoring case, and Parse looks it up by code; both fall back to Null when nothing matches.
 */
package com.games.gp.sdks.ads.models;

public enum PushType {
    Null(-1,""),
    AD(0,"ad"),
    Video(1,"video"),
    Banner(2,"banner"),
    OpenAD(6,"openad");
    public int value = 0;
    public String name = "";
    PushType(int _value,String name){value=_value;this.name=name;}

    /**
     * A null name throws inside the loop, is caught, and yields Null. Both "VIDEO" and "video"
     * give Video.
     */
    public static PushType ParseType(String name){
        PushType type =Null;
        try {
            for (PushType _t : values()) {
                if (name.toLowerCase().equals(_t.name.toLowerCase())) {
                    type = _t;
                    break;
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return type;
    }
    public static PushType Parse(int type){
        if (type == PushType.AD.value){
            return AD;
        }else if (type == PushType.Video.value){
            return Video;
        }else if (type == PushType.Banner.value){
            return Banner;
        }
        else if (type == PushType.OpenAD.value){
            return OpenAD;
        }
        return Null;
    }
}
