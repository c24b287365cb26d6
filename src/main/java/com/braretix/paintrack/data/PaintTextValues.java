package com.braretix.paintrack.data;

//holds text information for passing to paint lists
public final class PaintTextValues {
    /**
     * Three display strings for a paint row.
     */
    public String manufacturer;
    public String paintName;
    public String corporateId;
}
