/*
 * File helpers for the web view: external storage state, uniquely named new files and the
 * FileProvider authority.
 */
package evderel.webview;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class Utils {

    /**
     * 是否挂载了SD卡
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 在dir下新建一个不重名的文件，失败返回null
     */
    public static File createFile(File dir, String prefix, String suffix) {
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try {
            // createTempFile puts random characters between prefix and suffix. A prefix under
            // three characters throws IllegalArgumentException, which this catch does not cover.
            return File.createTempFile(prefix, suffix, dir);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * FileProvider的authority
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
