/*
 * Shows a full-screen, three-page swipe introduction and then leaves it for the login screen or
 * the main screen. onCreate opens the "SuYidai" preferences and builds the pager. The pages are
 * inflated into a list handed to WelcomeAdapter, and a page-change listener arms a click on the
 * third page. That click logs an install event to two analytics services, stores is_first as true,
 * reads show_login and starts the next activity before finishing this one.
 */
package com.cyvidor.suyidai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.cyvidor.suyidai.R;
import com.cyvidor.suyidai.ui.adapter.WelcomeAdapter;
import com.cyvidor.suyidai.utils.SharedUtil;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private ArrayList<View> vpList;
    private LayoutInflater inflater;
    private PagerAdapter pagerAdapter;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the status bar is hidden from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        sharedPreferences = getSharedPreferences("SuYidai", Context.MODE_PRIVATE);
        initViewPager(this);
    }

    // 实现各个界面水平切换;
    private void initViewPager( WelcomeActivity welcomeActivity ) {

        viewPager = findViewById(R.id.welcome_vp);
        inflater = LayoutInflater.from(welcomeActivity);
        vpList = new ArrayList<>();
        // Each page is inflated with no parent and handed to the adapter as a view. Page order in
        // vpList is the order shown: page1 first, page3 last.
        View page1 = inflater.inflate(R.layout.welcome_vp1, null);
        View page2 = inflater.inflate(R.layout.welcome_vp2, null);
        View page3 = inflater.inflate(R.layout.welcome_vp3, null);
        vpList.add(page1);
        vpList.add(page2);
        vpList.add(page3);

        pagerAdapter = new WelcomeAdapter(vpList, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This listener is set from onPageSelected, so the last page answers taps only
                // after the pager has reported a page selection. Each later selection replaces it
                // with an identical listener.
                page3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(WelcomeActivity.this, "install");
                        StatService.onEvent(WelcomeActivity.this, "install", "安装");
                        // Defaults to 0 when never stored, which sends the user straight to
                        // MainActivity.
                        int type = SharedUtil.getInt(WelcomeActivity.this, "show_login", 0);

                        // Written before navigating, so the flag is saved whichever branch runs.
                        SharedUtil.setBoolean(getApplicationContext(),"is_first",true);
                        // show_login 为 1 时先登录, 否则直接跳转首页
                        if(type == 1){
                            Intent intent = new Intent(inflater.getContext(), LoginActivity.class);
                            Bundle bundle = new Bundle();
                            // The bundle carries KEY_TO "main" and from "advertising" as extras
                            // for LoginActivity to read.
                            bundle.putString("KEY_TO","main");
                            bundle.putString("from","advertising");
                            intent.putExtras(bundle);
                            startActivity(intent, bundle);

                            // Finishing removes the welcome screen, so going back from the next
                            // screen does not return here.
                            finish();
                        }else {

                            Intent intent = new Intent(inflater.getContext(), MainActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity outright instead of moving to the previous page.
        finish();
    }
}
