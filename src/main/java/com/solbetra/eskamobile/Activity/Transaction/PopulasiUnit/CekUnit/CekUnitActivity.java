/*
 * Shows a screen with an app bar and two swipeable tabs whose pages come from a
 * CompetitorActivityFPA adapter built on this activity. onCreate runs setup in a fixed order:
 * create the adapter, look up the views, wire listeners and the pager, then fill the layout. The
 * adapter and the views must exist before onComponentController uses them. The screen closes
 * through onClose from the app bar's left icon, because onKeyDown consumes the back key.
 */
package com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.CekUnit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.FPA.CompetitorActivityFPA;
import com.solbetra.eskamobile.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class CekUnitActivity extends BaseActivity {

    private LinearLayout linearNavigation;
    private ViewPager2 viewPager;
    private SkyAppBar skyAppBar;
    private TabLayout tabs;
    private CompetitorActivityFPA competitorActivityFPA;
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cekunit);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        competitorActivityFPA = new CompetitorActivityFPA(getBaseActivity());
    }

    @Override
    public void onComponent() {

        linearNavigation = findViewById(R.id.linearNavigation);
        viewPager = findViewById(R.id.container);
        skyAppBar = findViewById(R.id.skyAppBar);
        tabs = findViewById(R.id.tabs);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.cek_unit));

        // set tab text
        tabs.getTabAt(0).setText(getTranslation(R.string.service));
        tabs.getTabAt(1).setText(getTranslation(R.string.schedule));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The pager's own view state is left out when the parent hierarchy saves and restores its
        // state.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(competitorActivityFPA);


        // attach builds the tabs from the adapter, keeps them in step with the pager and labels
        // each one through onConfigureTab; any position other than 0 or 1 gets no text.
        new TabLayoutMediator(tabs, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
                        if (position == 0){
                            tab.setText(getTranslation(R.string.activity));
                        }else if (position == 1){
                            tab.setText(getTranslation(R.string.new_competitor));
                        }

                    }
                }
        ).attach();

    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {
        // The activity finishes first, then the transition is replaced so the screen slides out to
        // the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so its default action does not run; for
        // example, back does not finish the activity. Every other key returns false and gets
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }else{
            return false;
        }
    }
}
