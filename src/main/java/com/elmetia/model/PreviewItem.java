/*
 * Pairs one image URL with the list it belongs to, so a preview can open at that image and move
 * through the others; both are fixed at construction.
 */
package com.elmetia.model;

import com.elmetia.core.CellData;

import java.util.List;

/** An image to preview, among the images it belongs to. */
public class PreviewItem implements CellData {

    private final String imageUrl;

    private final List<String> images;

    public PreviewItem(String imageUrl, List<String> images) {
        this.imageUrl = imageUrl;
        this.images = images;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImages() {
        return images;
    }
}
