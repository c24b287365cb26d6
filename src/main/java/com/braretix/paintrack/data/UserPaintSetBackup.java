/*
 * Record of a user paint set: id, name, notes and icon number.
 */
package com.braretix.paintrack.data;

public class UserPaintSetBackup {

    int id;
    String paintsetName;
    String setsNotes;
    int iconNumber;

    public UserPaintSetBackup(){

    }

}
