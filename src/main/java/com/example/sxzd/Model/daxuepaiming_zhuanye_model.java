/*
 * Holds one major of the salary ranking as four String properties with plain getters and setters
 * and no checks.
 */
package com.example.sxzd.Model;

/**
 * A major in the major-salary ranking (college/ranking, mid 7).
 */
public class daxuepaiming_zhuanye_model {
    /**
     * Text, so "10" sorts before "9" unless it is parsed first.
     */
    private String rank;
    private String name;
    private String onetype;
    /**
     * Stored exactly as given; nothing here reads it as a number.
     */
    private String salary;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnetype() {
        return onetype;
    }

    public void setOnetype(String onetype) {
        this.onetype = onetype;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
