package com.lorrarel.tik.logic.model;

import java.io.Serializable;

/**
 * One entry of the "countrycodelist" asset: country name, short name (ISO code) and dialling
 * code. Lists sort by country name, which the letter index relies on.
 */
public class CountryCode implements Serializable, Comparable<CountryCode> {
    private static final long serialVersionUID = -4216087251907390512L;
    private String country;
    private String shortName;
    private String code;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int compareTo(CountryCode other) {
        String a = country == null ? "" : country;
        String b = other == null || other.country == null ? "" : other.country;
        return a.compareToIgnoreCase(b);
    }
}
