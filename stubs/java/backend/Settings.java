// Stand-in for the app's backend (not available): the settings both sides read. getGroup answers a
// property by its key (GroupIntroductionRequest.propKey; the captcha switch
// "intelligent.non.aware.verification.param" is "N", no captcha, since a reply holding "Y" makes the
// app open the NetEase captcha), findAppVersionConfig the current version. Both from stubs/data/settings.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Settings {

    private final JsonObject settings = Backend.data("settings.json").getAsJsonObject();

    Settings(Backend backend) {
        backend.on("v1_0/findAppVersionConfig", req -> settings.get("appVersion"));
    }

}
