/*
 * One scanned image: its media id, file path, thumbnail path when known, and whether it is
 * selected.
 */
package com.netease.ntesci.imageloader;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String id;
	public String path;
	public String thumbnailPath;
	public boolean selected = false;
}
