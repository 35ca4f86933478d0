/*
 * Derives the app's folder paths from a directory name under external storage and builds read-only
 * maps of effects and templates, filled by two hooks that subclasses override. The remaining
 * fields store the sharing texts, app name and URL passed in.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.os.Environment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StorageLayout {
    public final String appDir;
    public final String appUrl;
    public final String badResultsDir;
    public String defaultFolderName = "warped";
    public final Map<String, ImageInfo> effectsByName;
    private final String identityFileName = "_identity_effect_.warp";
    public final String galleryDir;
    public final String originalName;
    public final String rootDir;
    public final Map<String, ChoiceItem> choicesByName;
    public final String templatesDir;
    public final String shareText;
    public final String twitterFormat;
    private final Blank cache;
    public final String appName;
    public final String thumbnailsDir;
    public final String sharedDir;
    public final String tempDir;

    public StorageLayout(String appDir, String shareText, String twitterFormat, String appName, String appUrl) {
        // With appDir "myapp", rootDir becomes the external storage path plus "/myapp", and the
        // gallery folder becomes that path plus "/gallery".
        this.rootDir = (Environment.getExternalStorageDirectory() + "/" + appDir);
        // The appDir field holds the full root path, not the name passed in.
        this.appDir = this.rootDir;
        this.galleryDir = (this.rootDir + "/gallery");
        this.templatesDir = (this.rootDir + "/templates");
        this.badResultsDir = (this.rootDir + "/.badresults");
        this.thumbnailsDir = (this.rootDir + "/thumbnails");
        this.sharedDir = (this.rootDir + "/shared");
        this.tempDir = (this.rootDir + "/temp");
        this.originalName = "orig";
        HashMap<String, ImageInfo> effectsTmp = new HashMap<String, ImageInfo>();
        // The hooks run inside this constructor, before shareText, appName and the other later
        // fields are set and before any subclass field initializers run, so overrides must not
        // read them.
        addEffects(effectsTmp);
        // Only the unmodifiable wrapper is kept, so the maps are fixed once construction ends.
        this.effectsByName = Collections.unmodifiableMap(effectsTmp);
        HashMap<String, ChoiceItem> templatesTmp = new HashMap<String, ChoiceItem>();
        addTemplates(templatesTmp);
        this.choicesByName = Collections.unmodifiableMap(templatesTmp);
        this.shareText = shareText;
        this.twitterFormat = twitterFormat;
        this.cache = null;
        this.appName = appName;
        this.appUrl = appUrl;
    }

    protected void addEffects(Map<String, ImageInfo> effects) {
    }

    protected void addTemplates(Map<String, ChoiceItem> templates) {
    }
}
