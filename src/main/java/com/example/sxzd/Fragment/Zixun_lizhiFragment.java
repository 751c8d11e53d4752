package com.example.sxzd.Fragment;

/**
 * The news tab 高考励志 (category 378).
 */
public class Zixun_lizhiFragment extends ZixunFragment {

    public Zixun_lizhiFragment() {
        super("378", 16, 23);
    }
}
