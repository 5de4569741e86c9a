/*
 * Static helpers for storage and file handling: external storage paths, path and name separators,
 * an Android version check, and asking the media scanner to index a file. The methods share no
 * state and can be called in any order; only the scan and external-files methods need a Context.
 */
package ua.com.soldarex.firefly;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class CustomStorageInfo {

    /**
     * Asks for the scan in two ways: a direct scanFile call with the path and MIME type, with no
     * completion callback, then an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast carrying a file Uri.
     * It returns 1 once both requests are sent.
     */
    static int fileNameMediaScan(Context parentContext, String fileName, String fileMimeType){
        MediaScannerConnection.scanFile(parentContext,new String[]{fileName},new String[]{fileMimeType}, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(fileName);
        Uri contentUri = Uri.fromFile(file);
        intent.setData(contentUri);
        parentContext.sendBroadcast(intent);
        return 1;
    }

    static String getExtStorageDir(){
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True below API 17, so a device on API 16 gives true and one on API 17 gives false.
     */
    static boolean isOlderThanJB(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * This is the separator between entries in a path list, not the one inside a single path,
     * which getSeparator returns.
     */
    static String getPathSeparator()
    {
        return File.pathSeparator;
    }

    static String getSeparator(){
        return File.separator;
    }

    static String getExternalFilesDirsF(Context parentContext){
        File[] dirs = parentContext.getExternalFilesDirs("");
        // Result is the directory count on the first line, then one path per line, each
        // newline-terminated and empty for an unavailable volume; two volumes give three lines.
        String paths=Integer.toString(dirs.length);
        paths+="\n";
        final int jMax=dirs.length;
        for( int j=0;j<jMax;j++ ){
            // A null entry still adds its newline, so the line count after the first line matches
            // the count.
            paths+=dirs[j]==null?"":dirs[j].getPath();
            paths+="\n";
        }
        return paths;
    }
}
