/*
 * Contract for asking runtime permissions: the caller passes a request code and a listener, which
 * is told with that code whether they were granted or denied.
 */
package evderel.webview;

import androidx.annotation.NonNull;

/**
 * 运行时权限申请：由宿主Activity实现
 */
public interface PermissionsContract {

    void doRequestPermissions(@NonNull String[] permissions, int requestCode, PermissionListener listener);

    interface PermissionListener {
        void onPermissionsGranted(int requestCode);

        void onPermissionsDenied(int requestCode);
    }
}
