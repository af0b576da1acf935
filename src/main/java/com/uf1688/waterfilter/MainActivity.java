/*
 * Defines the main screen as a BaseActivity whose onCreate only calls the superclass.
 */
package com.uf1688.waterfilter;

import android.os.Bundle;

import com.uf1688.waterfilter.ui.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
