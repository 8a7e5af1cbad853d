/*
 * Returns a path for a new video under DCIM/camera on external storage, creating the folder but
 * not the file. Names carry a per-second timestamp, so two calls in one second give the same path.
 */
package evderel.webview;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * 录像输出文件：DCIM/camera/VID_yyyyMMdd_HHmmss.mp4
     */
    public static File getOutputMediaFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "/DCIM/camera/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "VID_" + timeStamp + ".mp4");
    }
}
