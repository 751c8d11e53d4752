package com.example.sxzd.Fragment;

/**
 * The news tab 招考动态 (category 377).
 */
public class Zixun_dongtaiFragment extends ZixunFragment {

    public Zixun_dongtaiFragment() {
        super("377", 18, 25);
    }
}
