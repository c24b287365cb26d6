/*
 * Plain container grouping collections of user data records, one per record type, plus a database
 * version, with package-private fields and an empty constructor.
 */
package com.braretix.paintrack.data;

import java.util.Collection;

public class UserBackup {

    Collection<UserPaintSetBackup> userPaintSets;
    Collection<UserPaintBackup> userPaints;
    Collection<UserPaintSetsPaintsBackup> userPaintSetsPaints;
    Collection<UserManufacturerSelection> userManufacturers;
    Collection<UserPaintSubsetsBackup> userPaintSubsets;
    int databaseVersion;

    public UserBackup(){

    }
}
