/*
 * Robolectric tests that drive the guide, customer-service, face-photo and route-document screens
 * from start to finish. Each test builds a real activity, taps its views, and builds the next
 * screen from the Intent the previous one started, so extras are checked as they travel between
 * screens. Answers come from the shared test backend, whose recorded requests the tests read with
 * lastRequest, and Host.idleUntil runs the looper until a condition holds. Photo tests write real
 * JPEG files with photo. The face-photo flow registers FaceEvents on the app bus only for its own
 * duration, so it can count the events the preview posts.
 */
package com.demo.lijiang.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.event.ShowPicEvent;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.travel.TravelNoteTest;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.CameraActivity;
import com.demo.lijiang.view.activity.CustomerserviceActivity;
import com.demo.lijiang.view.activity.DriverfreeActivity;
import com.demo.lijiang.view.activity.EditContactPicActivity;
import com.demo.lijiang.view.activity.GuideActivity;
import com.demo.lijiang.view.activity.GuidefreeActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.RoutedetailsActivity;
import com.demo.lijiang.view.activity.ShowPicActivity;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import dmax.dialog.SpotsDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** T40–T43: the navigation-guide tab, online customer service, the face photo, the guide and driver documents. */
public class GuideTest extends AppTest {

    /** Collects the ShowPicEvents the face-photo screens post. */
    public static class FaceEvents {
        /**
         * Filled in posting order by the bus; a fresh FaceEvents starts empty, so the face test
         * can require exactly one event after the upload.
         */
        final List<ShowPicEvent> events = new ArrayList<>();

        /**
         * The bus picks this handler by its annotation and its single parameter type, so only
         * ShowPicEvent posts arrive here.
         */
        @Subscribe
        public void showPic(ShowPicEvent event) {
            events.add(event);
        }
    }

    /**
     * Depth-first search that returns the first view of the given type, in child order, reached
     * only through visible views. A view that is invisible or gone ends its branch, so a matching
     * view inside a hidden layout is skipped. Returns null when nothing matches. The
     * online-service test uses it to find the title bar's visible ImageButton.
     */
    private static View firstOf(View root, Class<?> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Writes a real 480 by 640 blank JPEG at quality 90 into the app's cache directory under the
     * given name, replacing any file already there, so the upload screens read an existing,
     * non-empty image. The try block closes the stream before the path is handed out.
     */
    private static File photo(String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** T40: the 客服中心 tab shows the navigation-guide page the settings name and hands it the location. */
    /** The tabs' first-load flags as a fresh start has them (the activities of earlier tests stay alive). */
    @Before
    public void freshStart() {
        // Static fields keep their values between tests in one run, so the flag is set back to
        // true to make the tab take its first-load path again.
        CustomerServerCenterFragment.isFirst = true;
    }

    /**
     * Tab index 3 holds the web page. The test waits first for the fragment's WebView and then for
     * the page load, because both arrive through the looper and not during selectTab.
     */
    @Test
    public void navigationTabLoadsTheGuidePageAndPassesTheLocation() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(3);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.webview) != null));
        WebView web = main.findViewById(R.id.webview);
        String page = ActivityWebUrl.BASE_URL + "app2/pages/navigation/navigation.html";
        assertTrue(Host.idleUntil(() -> page.equals(shadowOf(web).getLastLoadedUrl())));

        // The host WebView runs no page, so the client's onPageFinished is called by hand. The
        // client answers by loading a javascript: URL, which the shadow records as the last loaded
        // URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // No location fix under the host: the page gets the coordinates the tab holds, 0 until one arrives.
        assertEquals("javascript:theLocation(\"0.0\",\"0.0\")", shadowOf(web).getLastLoadedUrl());
    }

    /** T41: the face-photo guide's service button offers online service, which opens the service page. */
    @Test
    public void onlineServiceOpensTheServicePage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Waits until the screen has asked the backend for the service data, then idles a little
        // longer so the answer is on screen before the button is tapped. The phone text asserted
        // below comes from that answer.
        Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null);
        Host.idleFor(200);
        // The first visible ImageButton in the title bar is the service button; if it were hidden,
        // firstOf would return null and the click would throw.
        firstOf(guide.findViewById(R.id.titlebar), ImageButton.class).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("0888-5116666", ((TextView) service.findViewById(R.id.documentContent)).getText().toString());
        // In this dialog btn_no is the online choice: it starts CustomerserviceActivity.
        service.findViewById(R.id.btn_no).performClick();
        Intent opener = shadowOf(guide).getNextStartedActivity();
        assertEquals(CustomerserviceActivity.class.getName(), opener.getComponent().getClassName());

        CustomerserviceActivity online = Robolectric.buildActivity(CustomerserviceActivity.class, opener).setup().get();
        WebView web = online.findViewById(R.id.customerservice_web);
        assertTrue(Host.idleUntil(() -> (ActivityWebUrl.BASE_URL + "app2/pages/service/online.html").equals(shadowOf(web).getLastLoadedUrl())));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /**
     * T42: the guide asks for the camera, opens it once granted; the photo taken goes to the preview,
     * whose upload hands the face's address to the contact screens.
     */
    @Test
    public void facePhotoTakenAfterTheGrantIsUploaded() throws Exception {
        FaceEvents faces = new FaceEvents();
        AppBus.getInstance().register(faces);
        try {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
            guide.findViewById(R.id.queren).performClick();
            // Tapping queren makes the guide request the camera permission; the shadow records the
            // request and its request code, which must be sent back unchanged below.
            ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // Granting the permission in the shadow application makes later permission checks
            // pass. The result callback is then delivered by hand with the same request code,
            // because no system prompt runs under the host.
            shadowOf(guide.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ShadowActivity.IntentForResult camera = shadowOf(guide).getNextStartedActivityForResult();
            assertNotNull("the camera opens once the permission is granted", camera);
            assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());

            // The camera screen on the host's camera: 拍照 saves the photo and returns it.
            CameraActivity shooting = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
            // withText finds the 拍照 button by its label; tapping it captures on the host camera
            // and saves the file.
            TravelNoteTest.withText(shooting.getWindow().getDecorView(), "拍照").performClick();
            // The camera screen finishes on its own after saving. Its result carries the saved
            // path under IMG_PATH, and that file must not be empty.
            assertTrue(Host.idleUntil(shooting::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(shooting).getResultCode());
            String shot = shadowOf(shooting).getResultIntent().getStringExtra("IMG_PATH");
            assertTrue(new File(shot).length() > 0);
            // Hands the camera's result back to the guide as the answer to the original request
            // intent, so the guide's result handler runs with the photo path.
            shadowOf(guide).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(shooting).getResultIntent());
            Intent preview = shadowOf(guide).getNextStartedActivity();
            assertEquals(ShowPicActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(shot, preview.getStringExtra("IMG_PATH"));
            // After passing the photo on to the preview, the guide finishes itself.
            assertTrue(guide.isFinishing());

            ShowPicActivity show = Robolectric.buildActivity(ShowPicActivity.class, preview).setup().get();
            show.findViewById(R.id.up_img).performClick();
            assertTrue(Host.idleUntil(show::isFinishing));
            // The stored URLs are used as the assertion message, so a failure prints what was
            // saved.
            assertTrue(PublicConfig.photoUrls, PublicConfig.photoUrls.contains("/upload/face/"));
            // The upload posts one ShowPicEvent on the bus.
            assertEquals(1, faces.events.size());
        } finally {
            // Unregistering in finally keeps this collector from catching events from later tests,
            // even when an assertion above fails.
            AppBus.getInstance().unregister(faces);
        }
    }

    /** T42: a traveller's face for the agency goes up with the progress spots shown until the answer comes. */
    @Test
    public void travellerFaceUploadShowsProgressUntilTheAnswer() throws Exception {
        // With the NewAddPeopleOutActivity extra present, the preview returns the uploaded address
        // in its result under faceUrl.
        ShowPicActivity show = Robolectric.buildActivity(ShowPicActivity.class, new Intent(context(), ShowPicActivity.class)
                .putExtra("IMG_PATH", photo("traveller.jpg").getAbsolutePath())
                .putExtra("NewAddPeopleOutActivity", "NewAddPeopleOutActivity")).setup().get();
        show.findViewById(R.id.up_img).performClick();
        assertTrue(Host.idleUntil(show::isFinishing));
        // getShownDialogs lists every dialog shown so far, including dismissed ones, so the spots
        // dialog is still found after it has closed. isShowing being false then shows it was
        // dismissed once the answer came.
        Dialog spots = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SpotsDialog).findFirst().orElse(null);
        assertNotNull("the progress spots were shown", spots);
        assertFalse(spots.isShowing());
        // The returned address ends with /face/ and the uploaded file's name, here traveller.jpg.
        assertTrue(shadowOf(show).getResultIntent().getStringExtra("faceUrl").endsWith("/face/traveller.jpg"));
    }

    /** T42: a contact's retaken photo is uploaded from its preview, and the face's address passed on. */
    @Test
    public void contactPhotoPreviewUploadsTheFace() throws Exception {
        File shot = photo("contact.jpg");
        // PIC_WIDTH and PIC_HEIGHT match the 480 by 640 image that photo writes.
        EditContactPicActivity preview = Robolectric.buildActivity(EditContactPicActivity.class,
                new Intent(context(), EditContactPicActivity.class).putExtra("IMG_PATH", shot.getAbsolutePath())
                        .putExtra("PIC_WIDTH", 480).putExtra("PIC_HEIGHT", 640)).setup().get();
        preview.findViewById(R.id.up_img).performClick();
        assertTrue(Host.idleUntil(preview::isFinishing));
        assertTrue(PublicConfig.photoUrls, PublicConfig.photoUrls.contains("/upload/face/"));
        // clone() reads a copy of the recorded body, leaving the original buffer readable; the
        // multipart part must carry the file's own name.
        assertTrue(backend.lastRequest("uploadImaface").getBody().clone().readUtf8().contains("filename=\"contact.jpg\""));
    }

    /** T43: a route's 导游说明 and 司机说明 open the documents the backend keeps for them. */
    @Test
    public void routeDocumentsShowTheGuideAndDriverTexts() {
        // Only three fields are given; Gson leaves every other field of the bean at its default.
        RouteResponse.DataListBean route = new Gson().fromJson(
                "{\"touristRouteId\":\"8002\",\"touristRouteName\":\"玉龙雪山大索道一日游\",\"minPrice\":\"560\"}",
                RouteResponse.DataListBean.class);
        RoutedetailsActivity details = Robolectric.buildActivity(RoutedetailsActivity.class,
                new Intent(context(), RoutedetailsActivity.class).putExtra("routeResponse", route)).setup().get();

        details.findViewById(R.id.routedetails_guide).performClick();
        Intent guideDoc = shadowOf(details).getNextStartedActivity();
        assertEquals(GuidefreeActivity.class.getName(), guideDoc.getComponent().getClassName());
        GuidefreeActivity guide = Robolectric.buildActivity(GuidefreeActivity.class, guideDoc).setup().get();
        assertTrue(Host.idleUntil(() -> "导游服务说明".equals(((TextView) guide.findViewById(R.id.documentTitle)).getText().toString())));
        // The document text is loaded as data with a base URL, not as a URL, so the test searches
        // the shadow's last loadDataWithBaseURL data for a phrase from it.
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("持证导游"));

        details.findViewById(R.id.routedetails_driver).performClick();
        Intent driverDoc = shadowOf(details).getNextStartedActivity();
        assertEquals(DriverfreeActivity.class.getName(), driverDoc.getComponent().getClassName());
        DriverfreeActivity driver = Robolectric.buildActivity(DriverfreeActivity.class, driverDoc).setup().get();
        assertTrue(Host.idleUntil(() -> "司机服务说明".equals(((TextView) driver.findViewById(R.id.documentTitle)).getText().toString())));
        // Both document screens write their titles to PublicConfig: the driver screen, opened
        // last, fills documentTitle, while documentTitle1 still holds the guide's title.
        assertEquals("司机服务说明", PublicConfig.documentTitle);
        assertEquals("导游服务说明", PublicConfig.documentTitle1);
    }
}
