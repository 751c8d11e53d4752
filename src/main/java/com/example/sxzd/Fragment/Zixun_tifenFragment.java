package com.example.sxzd.Fragment;

/**
 * The news tab 学习提分 (category 24).
 */
public class Zixun_tifenFragment extends ZixunFragment {

    public Zixun_tifenFragment() {
        super("24", 15, 22);
    }
}
