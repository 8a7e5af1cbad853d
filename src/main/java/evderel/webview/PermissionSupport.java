package evderel.webview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 权限申请交给宿主Activity（需实现 {@link PermissionsContract}）处理
 */
public abstract class PermissionSupport extends Fragment implements PermissionsContract {

    @Override
    public void doRequestPermissions(@NonNull String[] permissions, int requestCode, PermissionsContract.PermissionListener listener) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PermissionsContract) {
            ((PermissionsContract) activity).doRequestPermissions(permissions, requestCode, listener);
        } else if (listener != null) {
            // 宿主无法申请权限，按拒绝处理
            listener.onPermissionsDenied(requestCode);
        }
    }
}
