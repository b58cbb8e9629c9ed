/*
 * Holder for a single image view, filled in by its user.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;

final class ImageHolder
{
  ImageView imageView;
}
