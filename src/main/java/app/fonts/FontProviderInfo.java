package app.fonts;

import app.common.MetadataLoader;

// The emoji font provider found on the device, with the loader for its font.
public final class FontProviderInfo {
    public final MetadataLoader loader;

    public FontProviderInfo(MetadataLoader loader) {
        this.loader = loader;
    }
}
