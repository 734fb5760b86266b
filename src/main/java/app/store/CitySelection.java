/*
 * A store-selection section carrying a list of cities; its equality, hash and text form all come
 * from that one list.
 */
package app.store;

public final class CitySelection extends PhotobookSection {
    public final java.util.ArrayList cities;

    public CitySelection(java.util.ArrayList cities) {
        this.cities = cities;
    }

    /**
     * Equal when it is the same object or another CitySelection whose city list is equal by
     * ArrayList.equals, so element order and duplicates matter.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CitySelection) {
                CitySelection citySelection = (CitySelection) other;
                if (this.cities.equals(citySelection.cities)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.cities.hashCode();
        return result;
    }

    public String toString() {
        String result = "CitySelection(cities=" + this.cities + ")";
        return result;
    }
}
