/*
 * Builds JSON request bodies for the ad backend, posts them through GPHttp.postString and returns
 * the response string. Every body carries the same adversion value. Any exception is printed and
 * turned into an empty string, so callers get "" both on failure and when logging is switched off.
 */
package com.games.gp.sdks.ads.net;

import android.text.TextUtils;

import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.net.GPHttp;
import com.games.gp.sdks.net.configs.LogUrlConfig;
import com.games.gp.sdks.utils.Constants;
import com.games.gp.sdks.utils.GlobalHelper;

import org.json.JSONObject;

public class ADNet {

    private String adVersion = "12";

    /**
     * Created eagerly, so the null check in getInstance matters only if this field is ever
     * cleared.
     */
    private static ADNet _instance = new ADNet();
    public static ADNet getInstance(){
        if (_instance == null)
            _instance = new ADNet();
        return _instance;
    }
    private ADNet() {

    }
    public String LoadGMGAd(boolean mIsHorizontal){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adversion",adVersion);
            // Horizontal maps to "1", anything else to "2".
            jsonObject.put("screen", mIsHorizontal?"1":"2");
            return GPHttp.postString(URLConfig.getUrlGmaAd(), "data", jsonObject);
        }catch (Exception e){e.printStackTrace();return "";}
    }
    public String LoadServerAdConfig(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adversion",adVersion);
            return GPHttp.postString(GlobalHelper.getUserImpl().getAdUrl(), "", jsonObject);
        }catch (Exception e){e.printStackTrace();return "";}
    }

    /**
     * Returns "" at once when Constants.isSendLog is false. Otherwise ad_type is the PushType code
     * as text (Video gives "1"), and unit is added only when it is non-empty.
     */
    public String SendAdResult(String _channel, PushType _type, int _site,String _result,String unit) {
        if (!Constants.isSendLog){
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adversion",adVersion);
            jsonObject.put("token","");
            jsonObject.put("type",_channel);
            jsonObject.put("ad_type",""+_type.value);
            jsonObject.put("result",_result);
            jsonObject.put("site",""+_site);
            if (!TextUtils.isEmpty(unit))
                jsonObject.put("unit",unit);

            return GPHttp.postString(LogUrlConfig.URL_LOGGER, "", jsonObject);
        }catch (Exception e){e.printStackTrace();return "";}
    }
}
