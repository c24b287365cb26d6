/*
 * Per-manufacturer user settings record: an id plus nullable disabled, acknowledged and sort-order
 * values.
 */
package com.braretix.paintrack.data;

public class UserManufacturerSelection {
    int manufacturerId;
    Integer isManufacturerDisabled;
    Integer acknowledged;
    Integer sortOrder;

    public UserManufacturerSelection(){

    }
}
