/*
 * Holds one state with its cities, each city listing its areas.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class Province {
  public String state;
  public List<City> cities;

  public class City{
    public String city;
    public List<String> areas;

    /**
     * This output nests inside Province's, e.g. Province{state='S', cities=[City{city='C',
     * areas=[A, B]}]}; a null list prints as null.
     */
    @Override
    public String toString() {
      return "City{" +
              "city='" + city + '\'' +
              ", areas=" + areas +
              '}';
    }
  }

  @Override
  public String toString() {
    return "Province{" +
            "state='" + state + '\'' +
            ", cities=" + cities +
            '}';
  }
}
