package com.appspot.swisscodemonkeys.warp.helpers;

import android.os.Environment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Paths under external storage for one app folder, plus name maps that subclasses fill through
 * addEffects and addTemplates.
 */
public class StorageLayout {
    public final String appDir;
    final String backupName;
    public final String badResultsDir;
    public String defaultFolderName = "warped";
    public final Map<String, ImageInfo> effectsByName;
    private final String identityFileName = "_identity_effect_.warp";
    public final String galleryDir;
    public final String originalName;
    public final String rootDir;
    public final Map<String, ChoiceItem> templatesByName;
    public final String templatesDir;
    final String tagName;
    final String extension;
    private final Blank cache;
    final String thumbPrefix;

    public StorageLayout(String appDir, String tagName, String extension, String backupName, String thumbPrefix) {
        this.rootDir = (Environment.getExternalStorageDirectory() + "/" + appDir);
        this.appDir = this.rootDir;
        this.galleryDir = (this.rootDir + "/gallery");
        this.templatesDir = (this.rootDir + "/templates");
        this.badResultsDir = (this.rootDir + "/.badresults");
        this.originalName = "orig";
        // The maps are filled during the constructor, so overrides run before the later fields are
        // assigned, then wrapped as unmodifiable.
        HashMap effectsTmp = new HashMap();
        addEffects(effectsTmp);
        this.effectsByName = Collections.unmodifiableMap(effectsTmp);
        HashMap templatesTmp = new HashMap();
        addTemplates(templatesTmp);
        this.templatesByName = Collections.unmodifiableMap(templatesTmp);
        this.tagName = tagName;
        this.extension = extension;
        this.cache = null;
        this.thumbPrefix = thumbPrefix;
        this.backupName = backupName;
    }

    public void addEffects(Map<String, ImageInfo> effects) {
    }

    public void addTemplates(Map<String, ChoiceItem> templates) {
    }
}
