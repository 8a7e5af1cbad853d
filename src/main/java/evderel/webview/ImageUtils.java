/*
 * Turns a gallery Uri into a readable File and shrinks an image into a JPEG copy whose longer side
 * is at most 1280 pixels. getFileFromMediaUri tries the Uri's own path, then the MediaStore data
 * column, then a copy into the cache. Both methods return null on failure instead of throwing.
 */
package evderel.webview;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {
    // 压缩后图片的最大边长
    private static final int MAX_SIZE = 1280;

    /**
     * 由相册返回的Uri取得图片文件，取不到返回null
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        // A failing query is treated like an empty result, so the stream copy below still gets a
        // chance.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            path = null;
        }
        // The path is used only when this app can read the file; otherwise the content is copied.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return new File(path);
        }
        // 无法直接读取时，复制到缓存目录
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            // A partial copy is deleted so no broken file stays in the cache.
            file.delete();
            return null;
        }
    }

    /**
     * 压缩图片（最大边长不超过1280）并保存为JPEG，失败返回null
     */
    public static File compressTakePhone2File(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A bounds-only decode fills just outWidth and outHeight; a size of zero or less means the
        // file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: a 4000x3000 photo gives 4000/1 = 4000, then 4000/2 = 2000, then 4000/4 = 1000,
        // so the sample size is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File src = new File(path);
        File dir = src.getParentFile();
        if (dir == null || !dir.canWrite()) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        // photo.png becomes photo_compress.jpg; a name with no dot, or whose only dot is the first
        // character, keeps the whole name.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                return null;
            }
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled on every way out of the try, including failures.
            bitmap.recycle();
        }
    }
}
