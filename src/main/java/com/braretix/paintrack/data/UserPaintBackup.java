/*
 * One user paint record: paint id with count, wish list and scan list values.
 */
package com.braretix.paintrack.data;

public class UserPaintBackup {
    int paintid;
    int count;
    int wishList;
    int scanList;

    public UserPaintBackup(){

    }
}
