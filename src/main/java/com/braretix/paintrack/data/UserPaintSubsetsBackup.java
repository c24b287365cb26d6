/*
 * Record of a paint subset: id, name, notes, sort order and paint set id.
 */
package com.braretix.paintrack.data;

public class UserPaintSubsetsBackup {

    int id;
    String paintSubsetName;
    String subsetNotes;
    int sortOrder;
    int paintSetId;

    public UserPaintSubsetsBackup(){

    }

}
