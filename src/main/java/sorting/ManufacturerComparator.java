/*
 * Orders manufacturers with String.compareTo on name, which is case-sensitive, so "Zeta" sorts
 * before "alpha".
 */
package sorting;

import java.util.Comparator;

import app.model.Manufacturer;

/**
 * Orders manufacturers by name.
 */
public final class ManufacturerComparator implements Comparator<Manufacturer> {

    @Override
    public final int compare(Manufacturer first, Manufacturer second) {
        return first.name.compareTo(second.name);
    }
}
