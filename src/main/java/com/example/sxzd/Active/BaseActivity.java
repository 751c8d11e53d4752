/*
 * Declares the shared base class that every screen here extends.
 */
package com.example.sxzd.Active;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
