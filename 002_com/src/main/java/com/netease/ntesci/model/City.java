/*
 * Bean for one place in the province, city and district tree, stored in the "city" table. It
 * supplies its name, plate prefix and A-Z section through its getters.
 */
package com.netease.ntesci.model;

import com.common.util.PinyinHelper;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * City of the city list (level 1 province, 2 city, 3 district; parent is the code of the level
 * above), with its plate prefix. Also cached in the database.
 */
@Table(name = "city")
public class City implements ICityName, ILicensePrefix, IBriefAddCityName {
    @Id(column = "cid")
    private int cid;
    private String cityCode;
    private String cityName;
    private String prefix;
    private String parent;
    private int level;

    public int getCid() { return cid; }
    public void setCid(int cid) { this.cid = cid; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getPrefix() { return prefix; }
    public void setPrefix(String prefix) { this.prefix = prefix; }
    public String getParent() { return parent; }
    public void setParent(String parent) { this.parent = parent; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    /** Initial letter (A-Z) of the name's pinyin: the city's section in the A-Z list. */
    public String getSpell() {
        // A null name is never passed to PinyinHelper, and a name whose pinyin comes back empty
        // also yields "", so it gets no letter.
        String pinyin = cityName == null ? null : PinyinHelper.getInstance().toPinyin(cityName);
        // If toPinyin gives "beijing", the section is "B".
        return pinyin == null || pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
    }

    public String getBriefAddCityName() {
        // With prefix "京" and name "北京" this gives "京 北京". A null prefix leaves a leading space,
        // and a null cityName prints as "null".
        return (prefix == null ? "" : prefix) + " " + cityName;
    }
}
