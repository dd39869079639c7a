/*
 * A named group of scanned images with its own running image count.
 */
package com.netease.ntesci.imageloader;

import java.util.List;

public class ImageBucket  {
	public int count = 0;
	public String name;
	public List<ImageItem> images;
}
