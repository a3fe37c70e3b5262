package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.demo.lijiang.R;

import org.junit.Test;

/** T2 the version check at the start: no prompt for the current version, a newer one offers the download. */
public class VersionCheckTest extends HomeTest {

    @Test
    public void onlyANewerVersionOffersTheDownload() {
        startMain();
        assertTrue(until(() -> backend.lastRequest("v1_0/findAppVersionConfig") != null));
        settle(300);
        assertNull(showingDialogWith(R.id.documentContent));

        // the backend now offers a newer version than this build's 2.1.13
        backend.on("v1_0/findAppVersionConfig", req -> {
            com.google.gson.JsonObject version = new com.google.gson.JsonObject();
            version.addProperty("version", "2.2.0");
            version.addProperty("updateFlag", "1");
            version.addProperty("updateContent", "新增游记发布");
            return version;
        });
        startMain();
        Dialog update = dialogWith(R.id.documentContent);
        assertNotNull(update);
        assertTrue(shows(update.getWindow().getDecorView(), "发现新版本2.2.0"));
        assertTrue(shows(update.getWindow().getDecorView(), "新增游记发布"));
        update.findViewById(R.id.btn_ok).performClick();

        Intent download = startedAction(Intent.ACTION_VIEW);
        assertEquals("https://example.com/lijiang/lijiang.apk", download.getDataString());
        assertEquals("android.apk.download.url", field(backend.lastRequest("getGroup"), "propKey"));
    }
}
