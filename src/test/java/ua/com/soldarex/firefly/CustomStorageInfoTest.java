/*
 * Checks the static helpers of CustomStorageInfo under Robolectric. Tests that need a Context
 * first launch the app through NotificationClientTest.launch. Each helper's result is then
 * compared with what the shadowed media scanner, broadcast list or storage APIs report.
 */
package ua.com.soldarex.firefly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class CustomStorageInfoTest {
    @Test
    public void fileNameMediaScanScansAndBroadcastsTheFile() throws Exception {
        Activity app = NotificationClientTest.launch();
        // The helper should return 1, and the shadow media scanner should have recorded the path
        // and MIME type it was given.
        assertEquals(1, CustomStorageInfo.fileNameMediaScan(app, "/sdcard/a.png", "image/png"));
        assertEquals(Set.of("/sdcard/a.png"), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(Set.of("image/png"), ShadowMediaScannerConnection.getSavedMimeTypes());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(0).getAction());
        assertEquals(Uri.parse("file:///sdcard/a.png"), sent.get(0).getData());
    }

    @Test
    public void externalFilesDirsListsCountThenOnePathPerLine() throws Exception {
        Activity app = NotificationClientTest.launch();
        String paths = CustomStorageInfo.getExternalFilesDirsF(app);
        assertTrue(paths.endsWith("\n"));
        List<String> lines = List.of(paths.split("\n"));
        // The first line is a count, so "2\n/a\n/b\n" splits into three lines and 2 + 1 == 3.
        // split drops the trailing empty string, which is why endsWith is checked separately.
        assertEquals(Integer.parseInt(lines.get(0)) + 1, lines.size());
        assertTrue(lines.contains(app.getExternalFilesDir(null).getPath()));
        // A wrapper returning one null directory shows that a null entry still counts and yields
        // an empty line.
        assertEquals("1\n\n", CustomStorageInfo.getExternalFilesDirsF(new ContextWrapper(app) {
            public java.io.File[] getExternalFilesDirs(String type) { return new java.io.File[1]; }
        }));
    }

    @Test
    public void extStorageDirIsTheHostsExternalStorage() {
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), CustomStorageInfo.getExtStorageDir());
    }

    @Test
    public void separatorsAndVersionCheck() {
        assertEquals("/", CustomStorageInfo.getSeparator());
        assertEquals(":", CustomStorageInfo.getPathSeparator());
        assertFalse(CustomStorageInfo.isOlderThanJB());
    }
}
