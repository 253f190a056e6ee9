package org.thoughtcrime.securesms;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.b44t.messenger.DcContext;
import dialogs.SpinnerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// First screen: start fresh or import a backup.
public final class WelcomeActivity extends Activity {
    public DcContext dcContext = new DcContext();
    public SpinnerDialog progress;

    // Copies the picked backup into the cache, where the core can read it by path.
    public File copyToCache(Uri uri) throws IOException {
        // Same name on every import, so a new copy truncates and replaces the previous one.
        File file = new File(getCacheDir(), "backup-import");
        // Both streams close even when the copy throws, and a partial file may then remain.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }

    public void onImportFailed() {
        Toast.makeText(this, "Backup import failed", Toast.LENGTH_LONG).show();
    }
}
