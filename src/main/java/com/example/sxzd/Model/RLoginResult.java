/*
 * Holds the signed-in user's identity, membership, location, school, class and guardian details as
 * plain properties, each with one getter and one setter. Nothing is computed, converted or
 * checked: a getter returns exactly what its setter last stored, null and empty strings included.
 */
package com.example.sxzd.Model;

/**
 * The signed-in user, as the user/login reply gives it. level 0 is a user who has bought nothing.
 */
public class RLoginResult {
    /**
     * id, level and provinceid are ints, so they read 0 rather than null before a setter runs.
     * Every other field is a String and reads null until it is set.
     */
    private int id;
    private String username;
    private String telphone;
    private String realname;
    /**
     * Because an int defaults to 0, a level that was never set reads the same as a user who has
     * bought nothing.
     */
    private int level;
    private String levelname;
    /**
     * Kept as text; nothing here parses it or compares it with the current time.
     */
    private String totime;
    private String avater;
    /**
     * Stored as given, with no check of its form or length.
     */
    private String ssocode;
    /**
     * provinceid is an int while provincename, cityname and districtname are Strings. Nothing here
     * keeps them consistent with one another.
     */
    private int provinceid;
    private String provincename;
    private String cityname;
    private String districtname;
    /**
     * schoolid is a String, unlike id and provinceid, so comparing it with an int needs a
     * conversion first.
     */
    private String schoolid;
    private String schoolname;
    private String subject;
    private String sex;
    private String grade;
    private String classname;
    /**
     * householder and householdertel are separate Strings; setting one leaves the other unchanged.
     */
    private String householder;
    private String householdertel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Accepts any int, negative values included; no range is enforced here.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getSsocode() {
        return ssocode;
    }

    public void setSsocode(String ssocode) {
        this.ssocode = ssocode;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getHouseholder() {
        return householder;
    }

    public void setHouseholder(String householder) {
        this.householder = householder;
    }

    public String getHouseholdertel() {
        return householdertel;
    }

    public void setHouseholdertel(String householdertel) {
        this.householdertel = householdertel;
    }
}
