/*
 * Holds one album folder's name, path, cover image and image list. Equality and hashing go by path
 * alone, so folders with the same path collapse into one in sets and maps.
 */
package com.ixvovel.mobile.album.bean;

import java.util.List;

/**
 * An album folder; two folders are the same when their paths are.
 */
public class Folder {
    private String name;
    private String path;
    private Image cover;
    private List<Image> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Image getCover() {
        return cover;
    }

    public void setCover(Image cover) {
        this.cover = cover;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    @Override
    public boolean equals(Object o) {
        // A folder with a null path equals nothing, not even itself; paths compare as exact
        // strings.
        return o instanceof Folder && path != null && path.equals(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
