/*
 * Holds five app and device strings set at construction, and builds a user-agent string.
 * getUserAgent takes its text from the callback registered with WalkieTalkie, if there is one.
 * When EmulatorDetector.isRunOnEmulator() is true, it replaces every "Android" in that text with
 * "Emulator".
 */
package com.daltedex.telecom.voip;

import com.daltedex.telecom.IWalkieTalkieCallback;
import com.daltedex.telecom.WalkieTalkie;
import com.daltedex.telecom.utils.EmulatorDetector;
import com.daltedex.telecom.utils.TextUtils;

public class AppInfo {

    private String mVersion;
    private String mChannel;
    private String mManufacturer;
    private String mModel;
    private String mSystemVersion;

    public AppInfo(String _version, String _channel, String _manufacturer, String _model, String _system_version) {
        super();
        mVersion = _version;
        mChannel = _channel;
        mManufacturer = _manufacturer;
        mModel = _model;
        mSystemVersion = _system_version;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModel() {
        return mModel;
    }

    public String getSystemVersion() {
        return mSystemVersion;
    }

    /**
     * The result is only the callback's getUserAgent value, or an empty string when WalkieTalkie
     * has no callback. Example: "Client (Android 9)" comes back as "Client (Emulator 9)" when the
     * detector reports an emulator, because String.replace changes every occurrence.
     */
    public static String getUserAgent(AppInfo app_info,boolean debugBuild) {
        app_info.getChannel();

        trimUserAgentField(app_info.getVersion());
        trimUserAgentField(app_info.getManufacturer());
        trimUserAgentField(app_info.getModel());
        trimUserAgentField(app_info.getSystemVersion());

        StringBuilder ua = new StringBuilder();

        IWalkieTalkieCallback callback = WalkieTalkie.getCallback();
        if (callback != null) {
            String userAgent = callback.getUserAgent();
            ua.append(userAgent);
        }

        String userAgent = ua.toString();
        return EmulatorDetector.isRunOnEmulator() ? userAgent.replace("Android", "Emulator"): userAgent;
    }

    /**
     * Keeps ASCII letters, digits and dots and turns every other character into an underscore, so
     * "SM-G950F 8.0" becomes "SM_G950F_8.0". A value that TextUtils.isEmpty reports as empty gives
     * "".
     */
    private static String trimUserAgentField(String param){
        if(TextUtils.isEmpty(param))
            return "";
        else
            return param.replaceAll("[^a-zA-Z0-9.]", "_");
    }
}
