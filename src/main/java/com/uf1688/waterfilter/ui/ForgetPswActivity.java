/*
 * Runs the forgotten-password flow as two steps in one container: both step fragments are added
 * once and switched with hide and show. The public fields hold the values the steps gather.
 * pswChange sends them to findPswChange and closes the screen when the call succeeds.
 */
package com.uf1688.waterfilter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.http.ResponseProcess;

public class ForgetPswActivity extends BaseActivity {
    private FragmentManager fm;
    private ForgetPswFragment1 forgetPswFragment1;
    private ForgetPswFragment2 forgetPswFragment2;

    /**
     * pswChange reads these fields and nothing in this class sets them, so they must be filled
     * before it is called.
     */
    public String companyNo;
    public String staffNo;
    public String mobile;
    public String code;
    public String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        forgetPswFragment1 = new ForgetPswFragment1();
        forgetPswFragment2 = new ForgetPswFragment2();
        fm = getSupportFragmentManager();
        // After a recreation the restored steps are removed first, so the container holds only
        // the two steps added below and the flow starts again at step 1.
        if (savedInstanceState != null) {
            FragmentTransaction drop = fm.beginTransaction();
            for (Fragment restored : fm.getFragments()) drop.remove(restored);
            drop.commit();
        }
        // Both steps stay added and are only hidden or shown. Each keeps its views and entered
        // text when the user moves between them.
        fm.beginTransaction().add(R.id.container, forgetPswFragment1).commit();
        fm.beginTransaction().add(R.id.container, forgetPswFragment2).commit();
        fm.beginTransaction().hide(forgetPswFragment2).commit();
        fm.beginTransaction().show(forgetPswFragment1).commit();
    }

    /**
     * Moves to step 2 by hiding step 1 and showing step 2.
     */
    public void toForgetPsw2() {
        fm.beginTransaction().hide(forgetPswFragment1).commit();
        fm.beginTransaction().show(forgetPswFragment2).commit();
    }

    public void toForgetPsw1() {
        fm.beginTransaction().hide(forgetPswFragment2).commit();
        fm.beginTransaction().show(forgetPswFragment1).commit();
    }

    public void pswChange() {
        new ResponseProcess<String>(this) {
            @Override
            public void onResult(String s) throws Exception {
                // onResult runs only for a successful reply, so a failed change leaves the screen
                // open.
                finish();
            }
        }.processResult(apiManager.findPswChange(companyNo,staffNo,mobile,code,password));
    }
}
