/*
 * Shows a web page in a fragment, configuring the WebView through WebViewSetup with itself as the
 * WebViewListener and loading the URL from its arguments. Through that listener, titles and
 * progress go to optional listeners, navigations are intercepted, sent to another app or loaded in
 * place, and downloads open with ACTION_VIEW. A page's file request is held in valueCallback or
 * valueCallback2 until it is answered from the gallery, a camera photo or a recorded video, after
 * permissions are asked through PermissionSupport. onActivityResult, the permission callbacks,
 * dialog cancel and onResume each complete that callback with a Uri or null and clear it.
 */
package evderel.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewFragment extends PermissionSupport implements WebViewListener, PermissionsContract.PermissionListener {
    /**
     * Request code for the camera, storage and audio permissions asked before video capture. The
     * other codes are literals: 1 for the camera photo (permission and activity), 2 for the
     * gallery pick (activity) or the phone call (permission), and 3 for video capture.
     */
    private static final int H5_FACE_PERMISSION_QUEST_CAMERA = 1025;
    /**
     * Set true after an external activity is started for a link or download, and false on resume
     * or when no activity can handle a link.
     */
    private boolean isOpen;
    /**
     * True when the last navigation that was not intercepted was sent outside the WebView, false
     * when it was loaded in place.
     */
    private boolean isOther;

    private WebView webView;
    /**
     * True between onCreateView and onDestroyView; getWebView returns null outside that span.
     */
    private boolean isViewInit;
    private WebViewListener.TitleListener titleListener;
    private WebViewListener.ProgressListener progressListener;
    private WebViewListener.InterceptListener interceptListener;

    /**
     * onOpenFile stores the callback that matches aboveLollipop. Each path that ends an upload
     * sends a value or null and then sets the field back to null, so the page is not left waiting.
     */
    private ValueCallback<Uri> valueCallback; // android 5.0以下
    private ValueCallback<Uri[]> valueCallback2; // android 5.0以上
    /**
     * Output file for the camera photo, set in onPermissionsGranted and read in onActivityResult
     * for request 1; it is null when file creation failed.
     */
    private File takeImageFile;
    /**
     * Camera/gallery chooser built by creatOptions in onActivityCreated. onOpenFile and both
     * permission callbacks dereference it, so they rely on that having run first.
     */
    private AlertDialog alertDialog;
    private String callUrl;
    /**
     * Recomputed on every navigation in loadUrl from a fixed URL prefix; when true, onOpenFile
     * records video instead of showing the chooser.
     */
    private boolean videoFlag = false;

    /**
     * The URL is kept in the arguments under loadUrl, so it survives fragment recreation;
     * onActivityCreated loads it.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("loadUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, onActivityCreated skips both the URL load and the cookie copy.
     */
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    /**
     * Dismisses the chooser if it is still shown, then continues the action that needed the
     * permissions: 1 starts the camera, 2 dials callUrl, and 1025 starts video recording.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        switch (requestCode) {
            // 拍照权限
            case 1:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 当有可处理拍照的Activity时
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // 有SD卡
                    if (Utils.existSDCard()) {
                        // With external storage present, the photo goes under DCIM/camera;
                        // otherwise it goes in the app cache directory.
                        takeImageFile = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
                    } else {
                        // 无SD卡
                        takeImageFile = getContext().getCacheDir();
                    }
                    // Utils.createFile gets the directory, an IMG_ prefix and a .jpg suffix. A
                    // null result leaves the intent without EXTRA_OUTPUT.
                    takeImageFile = Utils.createFile(takeImageFile, "IMG_", ".jpg");
                    if (takeImageFile != null) {
                        // android 7.0系统适配
                        Uri imageUri;
                        // Up to API 23, a file Uri can be handed to the camera. From API 24,
                        // passing a file Uri to another app throws FileUriExposedException, so a
                        // FileProvider content Uri is used instead.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            imageUri = Uri.fromFile(takeImageFile);
                        } else {
                            imageUri = FileProvider.getUriForFile(getContext(), Utils.getFileProviderName(getActivity()), takeImageFile);
                            // A content Uri carries no access by default. Read and write access is
                            // therefore granted to every package whose activity can handle the
                            // capture intent, because the app the user picks is not known in
                            // advance.
                            List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(
                                    intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                getContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                    // The camera is started even without an output file; takeImageFile is then
                    // null, so onActivityResult delivers nothing and onResume later clears the
                    // callback.
                    startActivityForResult(intent, 1);
                } else {
                    // 无可拍照的Activity时向回调传递null值
                    new ReOnCancelListener().onCancel(alertDialog);
                }
                break;
            // 打电话权限
            case 2:
                callPhone(callUrl);
                break;
            case H5_FACE_PERMISSION_QUEST_CAMERA:
                recordVideo();
                break;
        }
    }

    /**
     * Completes any pending upload with null so the page's file input is released, then shows a
     * toast for the camera cases. A denied phone request (2) only clears callbacks.
     */
    @Override
    public void onPermissionsDenied(int requestCode) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
            valueCallback2 = null;
        }
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
        switch (requestCode) {
            case 1:
                Toast.makeText(getContext(), "您拒绝了打开相机权限", Toast.LENGTH_SHORT).show();
                break;
            case H5_FACE_PERMISSION_QUEST_CAMERA:
                Toast.makeText(getContext(), "您拒绝了认证所需的权限", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContainerView = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = mContainerView.findViewById(R.id.webView);
        isViewInit = true;
        return mContainerView;
    }

    /**
     * The geolocation database goes in an app-private directory, and caching is disabled for every
     * load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String dir = getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        WebViewSetup.builder()
                .setWebViewListener(this)
                .setLocationDbPath(dir)
                .setCacheMode(WebSettings.LOAD_NO_CACHE)
                .build()
                .setupWebView(webView);
        // The chooser must exist before any page can ask for a file, so it is built right after
        // setup.
        creatOptions();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("loadUrl", "");
            webView.loadUrl(url);
            // loadUrl returns before the page finishes loading, so setCookie sees the cookies
            // already stored for that URL.
            setCookie(url);
        }
    }

    public void creatOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // dialog取消时向回调传递null值
        builder.setOnCancelListener(new ReOnCancelListener());
        String[] items = {"相机", "相册"};
        builder.setTitle("选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {  //相机
                    // The photo needs the camera plus external storage for its file; the outcome
                    // arrives in onPermissionsGranted or onPermissionsDenied with code 1.
                    doRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1, WebViewFragment.this);
                } else {  // 相册
                    // The gallery pick asks for no runtime permission here; its result comes back
                    // to onActivityResult as request 2.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
            }
        });
        alertDialog = builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            Uri result = null;
            // A cancelled pick delivers nothing here; the pending callback is answered with null
            // in onResume, which runs after this result.
            if (resultCode == Activity.RESULT_OK) {  // 处理压缩上传
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    result = uri;
                    if (uri != null) {
                        // The picked content Uri is resolved to a file and compressed. If either
                        // step returns null, the original content Uri is sent; for example, a
                        // photo whose file cannot be resolved is uploaded as its content Uri
                        // unchanged.
                        File picturePath = ImageUtils.getFileFromMediaUri(getContext(), uri);
                        if (picturePath != null) {
                            File compressed = ImageUtils.compressTakePhone2File(picturePath.getAbsolutePath());
                            result = compressed != null ? Uri.fromFile(compressed) : uri;
                        }
                    }
                }
                if (valueCallback2 != null && result != null) {   // android 5.0以上
                    valueCallback2.onReceiveValue(new Uri[]{result});
                    valueCallback2 = null;
                } else if (valueCallback != null && result != null) {   // android 5.0以下
                    valueCallback.onReceiveValue(result);
                    valueCallback = null;
                }
            }
        } else if (requestCode == 3) {
            // With no pending callback there is nobody to notify, so the video result is dropped.
            if (valueCallback == null && valueCallback2 == null) {
                return;
            }
            Uri videoUri = null;
            // A video Uri is taken only on RESULT_OK with data; otherwise the waiting callback
            // receives null.
            if (data != null && resultCode == Activity.RESULT_OK) {
                videoUri = data.getData();
            }
            if (videoUri == null) {
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(null);
                    valueCallback2 = null;
                } else {
                    valueCallback.onReceiveValue(null);
                    valueCallback = null;
                }
            }
            if (valueCallback2 != null) {
                if (resultCode == Activity.RESULT_OK) {
                    valueCallback2.onReceiveValue(new Uri[]{videoUri});
                } else {
                    valueCallback2.onReceiveValue(null);
                }
                valueCallback2 = null;
            } else {
                if (valueCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        valueCallback.onReceiveValue(videoUri);
                    } else {
                        valueCallback.onReceiveValue(Uri.EMPTY);
                    }
                    valueCallback = null;
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && takeImageFile != null) { // 拍照
            String filePath = this.takeImageFile.getAbsolutePath();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);   // 最后通知图库更新
            Uri result;
            // The compressed file is used when compression returns one, otherwise the original
            // photo. The same Uri is announced to the media scanner and uploaded.
            if (ImageUtils.compressTakePhone2File(filePath) == null) {
                result = Uri.fromFile(this.takeImageFile);
            } else {
                result = Uri.fromFile(ImageUtils.compressTakePhone2File(filePath));
            }
            intent.setData(result);
            getContext().sendBroadcast(intent);
            if (valueCallback2 != null && result != null) {  // android 5.0以上
                valueCallback2.onReceiveValue(new Uri[]{result});
                valueCallback2 = null;
            } else if (valueCallback != null && result != null) {   // android 5.0以下
                valueCallback.onReceiveValue(result);
                valueCallback = null;
            }
        }
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
        // onActivityResult is delivered before onResume, so a callback still pending here got no
        // usable result. It is answered with null; the field checked depends on the running API
        // level.
        isOpen = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
                valueCallback2 = null;
            }
        } else if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            valueCallback = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Only marks the view as gone; the WebView itself is torn down in onDestroy.
        isViewInit = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clients are removed first so that the blank-page load and the teardown no longer
            // call back into this fragment.
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            // 加载空白页
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清除历史记录
            webView.clearHistory();
            webView.destroy();
            // Nulling the field makes any later onDestroy skip the teardown.
            webView = null;
        }
    }

    @Override
    public void setTitleView(String title) {
        // Null titles are ignored, as are all titles while no listener is set.
        if (titleListener != null && title != null) {
            titleListener.onLoadTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressListener != null) {
            progressListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void loadUrl(WebView view, boolean isInnerUrl, String scheme, String url) {
        // Reset on every navigation, so only pages under this prefix get the video path for file
        // uploads.
        videoFlag = url.startsWith("https://ida.webank.com");
        // Three fixed URL fragments act as signals to the host. They go to interceptListener and
        // are never loaded; with no listener set, they are dropped.
        if (url.contains("http://wanttogoback.com") || url.contains("http://gotopay.com") || url.contains("http://www.lender.example/news/article/")) {
            if (interceptListener != null) {
                interceptListener.interceptUrl(url);
            }
        } else if (!isInnerUrl) {
            // Non-inner URLs open in another app through ACTION_VIEW. If no app handles them, the
            // exception is caught and the WebView stays on its page.
            isOther = true;
            Uri uri = Uri.parse(url);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                isOpen = true;
            } catch (ActivityNotFoundException e) {
                isOpen = false;
            }
        } else {
            isOther = false;
            // Inner URLs are loaded in the same WebView that reported them.
            view.loadUrl(url);
        }
    }

    @Override
    public void onDownload(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Downloads are not fetched in-app; the URL is handed to whatever app views it.
        startActivity(intent);
        isOpen = true;
    }

    @Override
    public void onOpenFile(boolean aboveLollipop, ValueCallback<Uri[]> uriCallback, ValueCallback<Uri> uriValueCallback) {
        // Only the callback for the current path is stored; the other field keeps whatever it
        // held.
        if (aboveLollipop) {
            valueCallback2 = uriCallback;
        } else {
            valueCallback = uriValueCallback;
        }
        if (videoFlag) {
            // Video uploads need audio as well as camera and storage. The grant leads to
            // recordVideo and a denial to a toast, both through code 1025.
            doRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, H5_FACE_PERMISSION_QUEST_CAMERA, this);
        } else {
            alertDialog.show();
        }
    }

    private void callPhone(String url) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Copies two user cookies into SharedPreferences. Nothing is stored unless both zqxquserid and
     * zqxquserphone are present and non-empty, and the login flag is set to true with them.
     */
    public void setCookie(String url) {
        if (!TextUtils.isEmpty(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            if (!TextUtils.isEmpty(cookie)) {
                Map<String, String> cookieMap = onDeserialize(cookie);
                String userId = cookieMap.get("zqxquserid");
                String userPhone = cookieMap.get("zqxquserphone");
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPhone)) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CreditManager", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("user_id", userId);
                    editor.putString("phone", userPhone);
                    editor.putBoolean("is_login", true);
                    editor.apply();
                    // Each value is written back as its own cookie for the same URL, carrying only
                    // name=value.
                    cookieManager.setCookie(url, "zqxquserid=" + userId);
                    cookieManager.setCookie(url, "zqxquserphone=" + userPhone);
                }
            }
        }
    }

    /**
     * Splits on "; " and then on "=". Entries without exactly two parts are dropped, and a
     * repeated name keeps its last value; for example, "a=1; b=x=y; c" gives only {a=1}.
     */
    private Map<String, String> onDeserialize(String str) {
        String[] strSplit = str.split("; ");
        Map<String, String> map = new HashMap<>();
        for (String s : strSplit) {
            String[] split = s.split("=");
            if (split.length == 2) {
                map.put(split[0], split[1]);
            }
        }
        return map;
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 无可录像的Activity时向回调传递null值
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            new ReOnCancelListener().onCancel(alertDialog);
            return;
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        Uri videoUri;
        // Chooses between a file Uri and a FileProvider content Uri by the same API 23 cutoff used
        // for photos.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoUri = Uri.fromFile(FileUtils.getOutputMediaFile());
        } else {
            videoUri = FileProvider.getUriForFile(getContext(), Utils.getFileProviderName(getActivity()), FileUtils.getOutputMediaFile());
        }
        if (videoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // The result comes back to onActivityResult as request 3.
        startActivityForResult(intent, 3);
    }

    /**
     * dialog取消时向文件选择回调传递null值
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        /**
         * Also called directly, with alertDialog as the argument, when no camera or recording app
         * exists; the argument is not used.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
                valueCallback = null;
            }
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
                valueCallback2 = null;
            }
        }
    }

    public WebView getWebView() {
        // Returns null while no view exists, even though the WebView object is kept until
        // onDestroy.
        return isViewInit ? webView : null;
    }

    /**
     * Listeners can be set at any time; each event checks for null before delivery, so an unset
     * listener just misses events.
     */
    public void setTitleListener(WebViewListener.TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setInterceptListener(WebViewListener.InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setProgressListener(WebViewListener.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
