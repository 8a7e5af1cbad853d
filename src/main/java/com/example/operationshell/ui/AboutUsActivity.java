/*
 * Shows a static about screen. onCreate inflates the layout, applies the status bar style and
 * binds the title, icon, product-name and version views. It makes the back arrow close the screen,
 * chooses the icon and product name from the running app's package, and fills the version from
 * AppUtils. All of this happens once in onCreate, and no state outlives the screen.
 */
package com.example.operationshell.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.operationshell.R;
import com.example.operationshell.utils.AppUtils;
import com.example.operationshell.utils.StatusBarUtil;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tvTitle;
    ImageView ivBack;
    TextView tvVersion;
    ImageView ivIcon;
    TextView tvProduceName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_info);
        setStatusBar();
        tvTitle = findViewById(R.id.tv_title_text_shell);
        tvVersion = findViewById(R.id.version_about_us_shell_activity);
        ivIcon = findViewById(R.id.iv_icon_about_us_shell_activity);
        tvProduceName = findViewById(R.id.name_about_us_shell_activity);
        tvTitle.setText(R.string.about_us);
        ivBack = findViewById(R.id.iv_title_return_shell);
        ivBack.setOnClickListener(this);
        // This must run after ivIcon and tvProduceName are bound, because setImageViewIcon writes
        // into both of them.
        setImageViewIcon();
        tvVersion.setText(AppUtils.getVersionName(getApplicationContext()));
    }

    private void setImageViewIcon() {
        //获取包信息
        PackageInfo info = null;
        try {
            // Flags of 0 request no extra package details, and only packageName is read from the
            // result.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info!=null){
                String packageName = info.packageName;
                if (packageName!=null){
                    // Each recognised package gets its own icon and product name. Any other
                    // package gets the img_occ icon and an empty name. One listed package leaves
                    // both views at their layout defaults.
                    if (packageName.equals("com.haiyinchuan.youxiangdaikuan")){
                        ivIcon.setImageResource(R.mipmap.icon_about_us);
                        tvProduceName.setText("优象贷款");
                    }else if (packageName.equals("com.cyvidor.suyidai")){
                        ivIcon.setImageResource(R.mipmap.icon_about_us_syd);
                        tvProduceName.setText("速易贷");
                    }else if (packageName.equals("com.qhhy.xjjq")){

                    }else {
                        ivIcon.setImageResource(R.mipmap.img_occ);
                        tvProduceName.setText("");
                    }
                }else {
                    // Without a package name only the icon is replaced, and the name view keeps
                    // whatever the layout set.
                    ivIcon.setImageResource(R.mipmap.img_occ);
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged, so the icon and name keep their layout defaults.
            e.printStackTrace();
        }
    }

    protected void setStatusBar(){
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
    }
    @Override
    public void onClick(View v) {
        // The back arrow finishes this activity and returns to the previous screen.
        if (v.getId() == R.id.iv_title_return_shell){
            finish();
        }else if (v.getId() == R.id.tv_title_text_shell){

        }
    }
}
