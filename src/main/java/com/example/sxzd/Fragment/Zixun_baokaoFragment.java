package com.example.sxzd.Fragment;

/**
 * The news tab 大学报考 (category 345).
 */
public class Zixun_baokaoFragment extends ZixunFragment {

    public Zixun_baokaoFragment() {
        super("345", 17, 24);
    }
}
