/*
 * A list cell that carries only the address of one banner image.
 */
package com.elmetia.entity;

import com.elmetia.core.CellData;

/** A banner a list shows: its image. */
public class BannerData implements CellData {

    public String imageUrl;
}
