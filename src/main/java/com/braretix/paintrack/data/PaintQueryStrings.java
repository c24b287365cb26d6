package com.braretix.paintrack.data;

//class is for holding paint information for displaying in paint lists

//make all variables public as not using get and set
public final class PaintQueryStrings {

    /**
     * Up to six query strings for a paint list; any field may be left null.
     */
    public String brand;
    public String sku;
    public String paintName;
    public String paintClass;
    public String bottleSize;
    public String count;

}
