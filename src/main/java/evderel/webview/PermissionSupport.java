/*
 * Fragment base that forwards permission requests to its host activity, which must implement
 * PermissionsContract or the cast throws ClassCastException. When called while detached,
 * getActivity is null and the call fails.
 */
package evderel.webview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 权限申请交给宿主Activity（需实现 {@link PermissionsContract}）处理
 */
public abstract class PermissionSupport extends Fragment implements PermissionsContract {

    @Override
    public void doRequestPermissions(@NonNull String[] permissions, int requestCode, PermissionsContract.PermissionListener listener) {
        ((PermissionsContract) getActivity()).doRequestPermissions(permissions, requestCode, listener);
    }
}
