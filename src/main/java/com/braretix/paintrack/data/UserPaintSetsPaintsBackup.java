/*
 * Record with an id, a modifier string, a subset id and a sort order.
 */
package com.braretix.paintrack.data;

public class UserPaintSetsPaintsBackup {

    int id;
    String paintSetModifier;
    int subsetId;
    int sortOrder;

    public UserPaintSetsPaintsBackup(){

    }

}
