/*
 * Tests the WebView library's fragment as hosted by WebViewActivity. It checks how page addresses
 * are loaded inside, opened outside, or handed to the host, and how a page's file request is
 * answered through the camera/album dialog. Each test opens the activity through a controller, so
 * a picker's result can be delivered with the host paused and resumed around it. The file callback
 * stores what it receives in answer, which lets tests tell a null answer from none. Camera cases
 * prepare storage, a capture app and permissions through Robolectric's shadows before opening.
 */
package evderel.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.cyvidor.suyidai.AppTestCase;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.activity.MainActivity;
import com.cyvidor.suyidai.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The WebView library as WebViewActivity hosts it. */
public class WebViewFragmentTest extends AppTestCase {

    private static final String PAGE = "http://www.loan.example/page.html";
    /**
     * The set the library requests before using the camera, in the order the permission request
     * must list them.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Kept so pick can pause and resume the host around a result, as happens when a picker covers
     * it.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    private WebView web;
    /** What the page's file request got back; absent until answered. */
    private Uri[][] answer;

    @Test
    public void pageAddressesLoadInsideOpenOutsideOrGoToTheHost() {
        open();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An https address on the page's site is loaded in the WebView itself, and the override
        // returns true.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.loan.example/next.html"));
        assertEquals("https://www.loan.example/next.html", shadowOf(web).getLastLoadedUrl());

        // An address with a non-web scheme is handed to the system as ACTION_VIEW, as is the
        // download below, and the host keeps running.
        client.shouldOverrideUrlLoading(web, "weixin://pay?order=1");
        assertViewed("weixin://pay?order=1");
        shadowOf(web).getDownloadListener().onDownloadStart("http://www.loan.example/app.apk", "", "", "", 1);
        assertViewed("http://www.loan.example/app.apk");

        // addresses the library intercepts go to WebViewActivity.interceptUrl, unloaded
        client.shouldOverrideUrlLoading(web, "http://wanttogoback.com/?to=http://mg.lender.example/app/catchurl/tobankcard.html");
        // The first intercepted address starts MainActivity on tab index 2.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        client.shouldOverrideUrlLoading(web, "http://gotopay.com/?to=http://mg.lender.example/app/catchurl/toproductdetails.html");
        // The second finishes the host with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The last loaded URL is still the earlier page, so neither intercepted address was
        // loaded.
        assertEquals("https://www.loan.example/next.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void albumReturnsThePickedImageAndNothingForAnEmptyPick() throws IOException {
        open();
        // Item 1 is the album; a RESULT_OK pick without data answers null.
        choose(1);
        pick(Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[1][], answer);

        File png = new File(activity.getCacheDir(), "picked.png");
        // A real image file, so the library has something to decode and compress.
        writeImage(png, Bitmap.CompressFormat.PNG);
        choose(1);
        Intent picker = pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The answer is a new compressed file, not the picked one; see assertDecodable.
        assertDecodable(answer[0][0]);
    }

    @Test
    public void cameraWithThePermissionsGrantedReturnsThePhoto() throws IOException {
        // With mounted storage, an app handling ACTION_IMAGE_CAPTURE and the permissions granted,
        // choosing the camera starts the capture without a permission request.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        addCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA_PERMISSIONS);
        open();
        choose(0);
        Intent capture = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's authority is the app's FileProvider, so another app can be granted
        // write access to it.
        assertEquals(Utils.getFileProviderName(activity), output.getAuthority());
        // the camera writes its photo where the URI points
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/camera/" + output.getLastPathSegment());
        // The photo file exists before the camera runs; the test writes an image into it as the
        // camera app would.
        assertTrue(photo.exists());
        writeImage(photo, Bitmap.CompressFormat.JPEG);
        // The capture result carries no data, so the answer must come from the output file.
        pick(Activity.RESULT_OK, null);
        assertDecodable(answer[0][0]);
    }

    @Test
    public void captureWithoutACameraAppOrAPhotoFileAnswersNull() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: no app, no start
        choose(0);
        // With no app to take the capture, choosing the camera answers null.
        assertArrayEquals(new Uri[1][], answer);

        // a camera, but DCIM/camera is a file, so no photo file can be made there
        addCamera();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // mkdirs makes DCIM, and camera is then created inside it as a plain file, so no directory
        // of that name can exist.
        assertTrue(dcim.mkdirs() && new File(dcim, "camera").createNewFile());
        choose(0);
        // An empty result Intent with no photo file behind it answers null.
        pick(Activity.RESULT_OK, new Intent());
        assertArrayEquals(new Uri[1][], answer);

        // the face check page asks for a video, and no app records one
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://ida.webank.com/face.html");
        // Reset by hand because this request does not go through choose; the answer arrives
        // without showing the dialog.
        answer = null;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> answer = new Uri[][]{value}, null);
        assertArrayEquals(new Uri[1][], answer);
    }

    @Test
    public void cameraPermissionsDeniedInterruptedOrChoiceCancelledAnswerNull() {
        open();
        choose(0);
        // Without granted permissions, choosing the camera asks for all three with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(CAMERA_PERMISSIONS, request.requestedPermissions);
        // The denial is delivered by hand, as the user's answer to the system dialog.
        activity.onRequestPermissionsResult(1, CAMERA_PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了打开相机权限", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new Uri[1][], answer);
        shadowOf(activity).getNextStartedActivityForResult(); // the system's permission dialog
        // Nothing further was started, so no capture followed the denial.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // an interrupted request comes back with no results at all
        choose(0);
        activity.onRequestPermissionsResult(1, CAMERA_PERMISSIONS, new int[0]);
        assertArrayEquals(new Uri[1][], answer);
        shadowOf(activity).getNextStartedActivityForResult();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        answer = null;
        // Cancelling the dialog also answers null; idling runs the cancel handling the dialog
        // posts.
        requestFile().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Uri[1][], answer);
    }

    @Test
    public void albumReturnsAPickThatCannotBeCompressedAsPicked() throws IOException {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as a device: no bitmap from bad data
        open();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write("not an image".getBytes());
        }
        choose(1);
        pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // When the picked data cannot be decoded, the answer is the picked file's own URI rather
        // than a compressed copy.
        assertArrayEquals(new Uri[][]{{Uri.fromFile(picked)}}, answer);
    }

    private void open() {
        Bundle extras = new Bundle();
        extras.putString("url", PAGE);
        // setup runs the activity through create, start and resume, so the WebView can be found
        // right after.
        controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(extras)).setup();
        activity = controller.get();
        web = activity.findViewById(R.id.webView);
    }

    private static void addCamera() {
        // The intent filter needs CATEGORY_DEFAULT, because an implicit startActivity intent only
        // resolves to activities that declare it.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capturing);
    }

    /** The page asks for a file: the library shows its camera/album dialog. */
    private AlertDialog requestFile() {
        // Each request passes a fresh callback that wraps its value in an outer array, so a null
        // value is stored as an array holding null, which new Uri[1][] matches, while answer stays
        // null until the callback runs.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> answer = new Uri[][]{value}, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private void choose(int item) {
        // Cleared first, so an answer from an earlier request cannot satisfy the next assertion.
        answer = null;
        // Position and id are both the item index: 0 is the camera, 1 the album.
        requestFile().getListView().performItemClick(null, item, item);
    }

    /** The picker runs over the host, then hands back its result. */
    private Intent pick(int resultCode, Intent data) {
        // Takes the pending start for result, so each pick consumes the picker it answers.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Pause, result, resume follows the order a device uses when a picker covers the host.
        controller.pause();
        shadowOf(activity).receiveResult(picker, resultCode, data);
        controller.resume();
        return picker;
    }

    private static void writeImage(File file, Bitmap.CompressFormat format) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // An 8×6 image, so assertDecodable can check width 8 from the file's header.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    private static void assertDecodable(Uri uri) {
        assertEquals("file", uri.getScheme());
        // The library answers with a file ending in _compress.jpg; decoding only the bounds reads
        // its size without loading pixels.
        assertTrue(uri.getPath().endsWith("_compress.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), bounds);
        assertEquals(8, bounds.outWidth);
    }

    private void assertViewed(String url) {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
        // Opening an address outside must not close the host.
        assertFalse(activity.isFinishing());
    }
}
