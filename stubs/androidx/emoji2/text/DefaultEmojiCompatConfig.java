// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig: create finds the system emoji font provider for a context.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;
import app.common.MetadataLoaderImpl;
import app.fonts.FontProviderInfo;

public final class DefaultEmojiCompatConfig {
    public static FontProviderInfo create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Unlike the library, which also passes the provider's signing certificates, this
                // stub's request carries no certificates.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new FontProviderInfo(new MetadataLoaderImpl(context, request));
            }
        }
        return null;
    }
}
