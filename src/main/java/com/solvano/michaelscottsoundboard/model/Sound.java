/*
 * Immutable value for one clip, with a file-safe form of its title.
 */
package com.solvano.michaelscottsoundboard.model;

/**
 * One sound clip: its title and the raw resource that holds it.
 */
public class Sound {

    private final String title;
    private final int resourceId;

    public Sound(String title, int resourceId) {
        this.title = title;
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * The title as a file name: lower case, each run of characters other than letters and digits
     * one "_", none at either end. "No God, please no..." gives no_god_please_no.
     */
    public String getFileName() {
        // toLowerCase uses the default locale. Characters outside a-z and 0-9, such as accented
        // letters, also become underscores, and a title with none of them gives an empty string.
        return title.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    }
}
