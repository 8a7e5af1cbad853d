// Stand-in for the support library's FragmentActivity, which Baidu mtj-sdk 4.0.7.6 names: the androidx class under the old name.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
